/*
 * Shows the launch layout and starts a 1.5-second timer, a permission request and a version check
 * together, counting their completions in mTimes through the synchronized jumpToMain. The
 * platform's permission result is passed on to PermissionUtil.handleResult.
 */
package com.quasalor.ztb.ui;

import android.os.CountDownTimer;
import android.support.annotation.NonNull;

import com.quasalor.ztb.R;
import com.quasalor.ztb.ui.mine.dialog.VersionUpdateDialog;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.utils.JumpIntent;
import com.lorrovik.alib.utils.ToastUtils;
import com.lorrovik.alib.utils.permission.PermissionListener;
import com.lorrovik.alib.utils.permission.PermissionUtil;

/**
 * Splash screen that goes to MainActivity only after the minimum display time, the permission
 * request and the version check have each reported in through jumpToMain.
 */
public class LauncherActivity extends BaseActivity {

    /**
     * Number of start-up steps that have reported in; only the value 3 leads to the jump.
     */
    private int mTimes = 0;

    public LauncherActivity() {
        this.statusBarIsLight = false;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_launcher);
        minJumpTime();
        requestPermission();
        VersionUpdateDialog.check(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initControl() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Opens MainActivity and finishes only on the third call; a fourth call leaves mTimes at 4 and
     * does nothing. Synchronized so that near-simultaneous reports cannot lose an increment and
     * skip 3.
     */
    public synchronized void jumpToMain() {
        mTimes++;
        if(mTimes == 3) {
            JumpIntent.jump(this, MainActivity.class);
            finish();
        }
    }

    private void minJumpTime() {
        int min_time = 1500;
        // Total and tick interval are both 1500 ms, so onTick has nothing to do and onFinish
        // reports after the minimum time.
        new CountDownTimer(min_time, min_time) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                jumpToMain();
            }
        }.start();
    }

    private void requestPermission() {
        PermissionUtil.with(this).listener(new PermissionListener() {
            @Override
            public void callback(String[] denied_permissions) {
                // Denied permissions only produce a toast saying some permissions were not
                // allowed; start-up still continues.
                if (!PermissionUtil.arrayIsEmpty(denied_permissions))
                    ToastUtils.show("有未允许的权限");
                jumpToMain();
            }
        }).xml().request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.handleResult(requestCode, permissions, grantResults);
    }

}
