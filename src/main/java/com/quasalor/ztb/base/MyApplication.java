/*
 * Sets up the app process: after the base class starts, it configures the UMeng share SDK with
 * WeChat and QQ app keys and restores the saved login user. The static getters pass login state
 * straight through from UserUtil.
 */
package com.quasalor.ztb.base;

import com.quasalor.ztb.network.mapper.User;
import com.quasalor.ztb.utils.user.UserUtil;
import com.lorrovik.alib.base.BaseApplication;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        initUMeng();
        // Runs at the end of onCreate, so the saved user is loaded before any activity calls
        // isLogin or getLoginUser.
        UserUtil.readLocalLoginUser();
    }

    private void initUMeng() {
        Config.DEBUG = false;
        UMShareAPI.get(this);
        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //QQ和Qzone appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    public static String getLoginUserId() {
        return UserUtil.getLoginUserId();
    }

    public static User getLoginUser() {
        return UserUtil.getLoginUser();
    }

    public static boolean isLogin() {
        return UserUtil.isLogin();
    }

}
