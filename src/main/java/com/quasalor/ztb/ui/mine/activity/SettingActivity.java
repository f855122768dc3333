/*
 * Runs the settings screen. It shows the size of Glide's photo disk cache and the app version, and
 * lets the user clear the cache, check for updates, share a download link, read the user agreement
 * and log out.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasalor.ztb.R;
import com.quasalor.ztb.network.request.UpdateVersionRequest;
import com.quasalor.ztb.network.response.UpdateVersionResponse;
import com.quasalor.ztb.ui.home.dialog.ShareDialog;
import com.quasalor.ztb.ui.mine.dialog.VersionUpdateDialog;
import com.quasalor.ztb.utils.user.UserUtil;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.interfaces.OnErrorResponse;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;
import com.lorrovik.alib.utils.JumpIntent;
import com.lorrovik.alib.utils.PhoneUtil;
import com.lorrovik.alib.utils.StringFormatUtil;
import com.lorrovik.alib.utils.ToastUtils;

import java.io.File;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.cache_tv)
    TextView cacheTv;
    @BindView(R.id.version_tv)
    TextView versionTv;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The size of Glide's disk cache, the cache that clearing empties, in MB.
        long cache_size = 0;
        File[] cache_files = Glide.getPhotoCacheDir(this).listFiles();
        // Only the files listed directly in the cache directory are added up. listFiles returns
        // null when the directory cannot be read, and the size then stays 0.
        if (cache_files != null) for (File file : cache_files) cache_size += file.length();
        // Example: 3,145,728 bytes divided by 1024 twice gives 3.0, which doubleRounding then
        // formats.
        String cache = StringFormatUtil.doubleRounding(cache_size / 1024.0 / 1024.0);
        cacheTv.setText(cache + "M");

        versionTv.setText("V" + PhoneUtil.getVersionName(this));
    }

    @Override
    protected void initControl() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.cache_ll)
    public void onClearCache(View view){
        // Glide requires clearMemory to run on the main thread, while clearDiskCache must run off
        // it; this is why the disk clear uses its own thread.
        Glide.get(this).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(SettingActivity.this).clearDiskCache();
            }
        }).start();
        // The label reads 0M at once, without waiting for the background disk clear to finish.
        cacheTv.setText("0M");
    }

    @OnClick(R.id.version_ll)
    public void versionCheck(View view){
        VersionUpdateDialog.check(this);
    }

    @OnClick(R.id.share_tv)
    public void shareApp(View view){
        NetWork.request(this, new UpdateVersionRequest(), new OnSuccessResponse() {
            @Override
            public void onSuccess(BaseResponse response) {
                // The cast requires UpdateVersionRequest to answer with an UpdateVersionResponse.
                UpdateVersionResponse data = (UpdateVersionResponse) response;
                // The share link is the server root plus "/www/gadget/" plus the package name from
                // the version response.
                ShareDialog.get().url(NetWork.getServerRoot() + "/www/gadget/" + data.getData().getAppPackage())
                        .thumb(R.mipmap.app_logo)
                        .title("易标通，您有问题我来帮")
                        .description("易标通，您有问题我来帮")
                        .show(SettingActivity.this);
            }
        }, new OnErrorResponse() {
            @Override
            public void onError(BaseResponse error) {
                ToastUtils.show("获取下载地址失败");
            }
        });
    }

    @OnClick(R.id.user_agreement_tv)
    public void jumpToUserAgreement(View view){
        JumpIntent.jump(this, UserAgreementActivity.class);
    }

    @OnClick(R.id.logout_bt)
    public void logout(View view){
        // The screen closes right after logout, without opening another one.
        UserUtil.logout();
        finish();
    }
}
