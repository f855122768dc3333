/*
 * Shows the CA lock notice, and when the booking control is used it starts the booking screen for
 * users who pass the checks. It closes itself once the booking screen returns with result 5. The
 * empty init hooks are required by BaseActivity.
 */
package com.quasalor.ztb.ui.home.activity;

import android.content.Intent;
import android.view.View;

import butterknife.ButterKnife;

import com.quasalor.ztb.R;
import com.quasalor.ztb.utils.user.RefreshUserCallback;
import com.quasalor.ztb.utils.user.UserUtil;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.utils.JumpIntent;

/**
 * CA锁代办须知: shows the notice and starts the CA lock booking for users who are logged in and
 * approved.
 */
public class CALockNoticeActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_calock_notice);
        ButterKnife.bind(this);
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

    public void jumpToBespeak(View v) {
        UserUtil.refreshUser(this, new RefreshUserCallback() {
            @Override
            public void callback() {
                // Login and approval are read inside the refreshUser callback. The approval check
                // runs only if the user is logged in, and a refused or pending review shows the
                // given title and prompt strings.
                boolean allowed = UserUtil.isLogin(CALockNoticeActivity.this);
                if (allowed) allowed = UserUtil.isAdopt(CALockNoticeActivity.this)
                        .title("预约失败")
                        .promptIng(R.string.ca_lock_examine_ing)
                        .promptRefuse(R.string.ca_lock_examine_fail)
                        .check();
                if (allowed) {
                    // The 5 passed here is the same value that onActivityResult tests as the
                    // request code.
                    JumpIntent.jump(CALockNoticeActivity.this, CALockBespeakActivity.class, 5);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 5. Any other result, such as a plain back press, leaves the notice
        // open.
        if (requestCode == 5 && resultCode == 5) {
            finish();
        }
    }
}
