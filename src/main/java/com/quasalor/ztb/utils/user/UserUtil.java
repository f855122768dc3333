/*
 * Keeps the logged-in User in a static field and keeps it in step with the server and local
 * storage. Password or code login, and refreshUser, fill or update that field from network
 * responses. requestChangeUserInfo sends edits and then patches the cached user with the values it
 * sent. Every change goes through callUpdate, which saves the user as JSON in shared preferences
 * and then notifies the registered listeners. readLocalLoginUser restores the user from that
 * store. Login state is only whether the field is non-null, so logout just clears it and calls
 * callUpdate.
 */
package com.quasalor.ztb.utils.user;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quasalor.ztb.network.mapper.User;
import com.quasalor.ztb.network.request.PhoneVerifyLoginRequest;
import com.quasalor.ztb.network.request.SendUserRequest;
import com.quasalor.ztb.network.request.UserLoginRequest;
import com.quasalor.ztb.network.request.VerificationVerifyRequest;
import com.quasalor.ztb.network.request.VerifyUserInfoRequest;
import com.quasalor.ztb.network.response.PhoneVerifyLoginResponse;
import com.quasalor.ztb.network.response.SendUserResponse;
import com.quasalor.ztb.network.response.UserLoginResponse;
import com.quasalor.ztb.ui.mine.activity.LoginActivity;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.interfaces.OnErrorResponse;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;
import com.lorrovik.alib.utils.JumpIntent;
import com.lorrovik.alib.utils.SharePreUtil;
import com.lorrovik.alib.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 用户信息类
 *
 */
public class UserUtil {

    /**
     * 登录用户
     */
    private static User loginUser = null;

    /**
     * 密码登录
     *
     * @param activity
     * @param loginPhone
     * @param loginPwd
     */
    public static void loginByPass(final LoginActivity activity, final String loginPhone, String loginPwd) {
        // On a success with data, the user is cached, saved and broadcast, and the login screen is
        // closed. A null payload and a request error both show the same wrong-credentials toast.
        NetWork.request(activity, new UserLoginRequest(loginPhone, loginPwd), new OnSuccessResponse() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                UserLoginResponse response = (UserLoginResponse) baseResponse;
                if (response.getData() == null) {
                    ToastUtils.show("账号或密码错误，请重新输入");
                    return;
                }
                loginUser = response.getData();
                callUpdate();
                activity.finish();
            }
        }, new OnErrorResponse() {
            @Override
            public void onError(BaseResponse baseResponse) {
                ToastUtils.show("账号或密码错误，请重新输入");
            }
        });
    }

    /**
     * 验证码登录
     *
     * @param activity
     * @param loginPhone
     * @param loginCode
     */
    public static void loginByCode(final LoginActivity activity, final String loginPhone, String loginCode) {
        // Two-step login: the code is verified first, and only on success is the phone login
        // requested. A failure in the first step shows only the wrong-code toast.
        NetWork.request(activity, new VerificationVerifyRequest(loginPhone, loginCode), new OnSuccessResponse() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {

                NetWork.request(activity, new PhoneVerifyLoginRequest(loginPhone), new OnSuccessResponse() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        PhoneVerifyLoginResponse response = (PhoneVerifyLoginResponse) baseResponse;
                        if (response.getData() == null) {
                            ToastUtils.show("账号或验证码错误，请重新输入");
                            return;
                        }
                        loginUser = response.getData();
                        callUpdate();
                        activity.finish();
                    }
                }, new OnErrorResponse() {
                    @Override
                    public void onError(BaseResponse baseResponse) {
                        // Error code "0" is reported as an unregistered account; any other code
                        // gets a generic login-failure toast.
                        if (TextUtils.equals("0", baseResponse.getCode())) {
                            ToastUtils.show("您还没有注册");
                        } else {
                            ToastUtils.show("登录失败");
                        }
                    }
                });

            }
        }, new OnErrorResponse() {
            @Override
            public void onError(BaseResponse baseResponse) {
                ToastUtils.show("验证码不正确");
            }
        });
    }

    /**
     * 上传修改用户信息
     *
     * @param activity
     * @param head_url
     * @param user_name
     * @param company_name
     * @param company_phone
     * @param company_address
     * @param license_url
     */
    public static void requestChangeUserInfo(final Activity activity, final String head_url, final String user_name, final String company_name, final String company_phone, final String company_address, final String license_url) {
        // Empty means null or "" per TextUtils. The request goes out if at least one of the six
        // values is non-empty; if all are empty, only a toast is shown.
        if (TextUtils.isEmpty(head_url) &&
                TextUtils.isEmpty(user_name) &&
                TextUtils.isEmpty(company_name) &&
                TextUtils.isEmpty(company_phone) &&
                TextUtils.isEmpty(company_address) &&
                TextUtils.isEmpty(license_url)) {
            ToastUtils.show("您还没有修改任何信息");
            return;
        }

        // This reads the uid from getLoginUser(), so the caller must be logged in. No error
        // handler is passed, so on failure the screen stays open and the cache is left unchanged.
        NetWork.request(activity,
                new VerifyUserInfoRequest(UserUtil.getLoginUser().getUid(),
                        head_url, user_name, company_name,
                        company_phone, company_address, license_url),
                new OnSuccessResponse() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Only the non-empty values are copied into the cached user, matching what
                        // was sent. Because the guard above ensures at least one is non-empty,
                        // call_update always ends up true here.
                        boolean call_update = false;

                        if (!TextUtils.isEmpty(head_url)) {
                            loginUser.setUserHead(head_url);
                            call_update = true;
                        }
                        if (!TextUtils.isEmpty(user_name)) {
                            UserUtil.getLoginUser().setRealName(user_name);
                            call_update = true;
                        }
                        // Changing the company name, or the license below, sets the local audit
                        // state to "2". After that, UserExamineCheckUtil.check returns false and
                        // uses the Ing texts until a refresh brings the server's state.
                        if (!TextUtils.isEmpty(company_name)) {
                            UserUtil.getLoginUser().setCompanyName(company_name);
                            UserUtil.getLoginUser().setAuditState("2");
                            call_update = true;
                        }
                        if (!TextUtils.isEmpty(company_phone)) {
                            UserUtil.getLoginUser().setCompanyPhone(company_phone);
                            call_update = true;
                        }
                        if (!TextUtils.isEmpty(company_address)) {
                            UserUtil.getLoginUser().setCompanyAddress(company_address);
                            call_update = true;
                        }
                        if (!TextUtils.isEmpty(license_url)) {
                            UserUtil.getLoginUser().setLicense(license_url);
                            UserUtil.getLoginUser().setAuditState("2");
                            call_update = true;
                        }

                        if (call_update) {
                            callUpdate();
                        }

                        ToastUtils.show("修改成功");
                        activity.finish();
                    }
                });
    }

    /**
     * Refreshes without a completion callback; show_dialog is passed through to NetWork.request.
     */
    public static void refreshUser(Activity activity, boolean show_dialog) {
        refreshUser(activity, show_dialog, null);
    }

    /**
     * This overload always passes true for show_dialog.
     */
    public static void refreshUser(Activity activity, RefreshUserCallback callback) {
        refreshUser(activity, true, callback);
    }

    /**
     * 刷新用户
     *
     * @param activity
     * @param callback   回调
     */
    public static void refreshUser(Activity activity, boolean show_dialog, final RefreshUserCallback callback) {
        // With no logged-in user, no request is made, but the null user is still saved and the
        // listeners are notified. The callback then runs, so callers get a completion signal
        // either way.
        if (!isLogin()) {
            callUpdate();
            if (callback == null) return;
            try {
                callback.callback();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return;
        }

        // No error handler is passed, so a failed request leaves the cache as it was and never
        // runs the callback.
        NetWork.request(activity, new SendUserRequest(loginUser.getUid()), new OnSuccessResponse() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                SendUserResponse response = (SendUserResponse) baseResponse;
                // no user data: nothing to refresh, as on a failed request
                if (response.getData() == null) return;
                // The fields are copied into the existing object rather than replacing it, so any
                // User reference obtained earlier from getLoginUser sees the refreshed values.
                loginUser.setLastUpdatedStamp(response.getData().getLastUpdatedStamp());
                loginUser.setRegisterTime(response.getData().getRegisterTime());
                loginUser.setCreatedTxStamp(response.getData().getCreatedTxStamp());
                loginUser.setCompanyName(response.getData().getCompanyName());
                loginUser.setCreatedStamp(response.getData().getCreatedStamp());
                loginUser.setLastUpdatedTxStamp(response.getData().getLastUpdatedTxStamp());
                loginUser.setAuditState(response.getData().getAuditState());
                loginUser.setUid(response.getData().getUid());
                loginUser.setRealName(response.getData().getRealName());
                loginUser.setLicense(response.getData().getLicense());
                loginUser.setUserHead(response.getData().getUserHead());
                loginUser.setPhone(response.getData().getPhone());
                loginUser.setCompanyPhone(response.getData().getCompanyPhone());
                loginUser.setAuditTime(response.getData().getAuditTime());
                loginUser.setCompanyAddress(response.getData().getCompanyAddress());
                loginUser.setDescriptions(response.getData().getDescriptions());
                loginUser.setPassWord(response.getData().getPassWord());

                callUpdate();

                // Exceptions thrown by the callback are caught and printed so they do not escape
                // from the network success handler.
                try {
                    if (callback != null)
                        callback.callback();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        }, show_dialog);
    }

    /**
     * Returns an empty string instead of null when logged out, so callers can pass the result
     * straight into requests.
     */
    public static String getLoginUserId() {
        return loginUser == null ? "" : loginUser.getUid();
    }

    public static User getLoginUser() {
        return loginUser;
    }

    public static boolean isLogin() {
        return loginUser != null;
    }

    /**
     * 是否登录
     *
     * @param activity
     * @return
     */
    public static boolean isLogin(Activity activity) {
        // Besides answering the question, a logged-out state shows a toast and opens
        // LoginActivity.
        boolean is_login = isLogin();

        if (!is_login) {
            ToastUtils.show("请先登录");
            JumpIntent.jump(activity, LoginActivity.class);
        }

        return is_login;
    }

    /**
     * Starts an audit-state check; configure the texts and then call check() to evaluate.
     */
    public static UserExamineCheckUtil isAdopt(Activity activity) {
        return new UserExamineCheckUtil(activity);
    }

    public static void logout() {
        loginUser = null;
        callUpdate();
    }

    /**
     * Created lazily by add or remove. Duplicates are not filtered, so a listener added twice is
     * notified twice per update.
     */
    private static ArrayList<OnUserUpdateListener> listeners;

    /**
     * A new listener is called at once, so it can sync with the current user without waiting for
     * the next change. A null listener is ignored.
     */
    public static void addOnUserUpdateListener(OnUserUpdateListener listener) {
        if (listeners == null) listeners = new ArrayList<>();

        if (listener == null) return;

        listeners.add(listener);

        try {
            listener.onUserUpdate();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void removeOnUserUpdateListener(OnUserUpdateListener listener) {
        if (listeners == null) listeners = new ArrayList<>();

        if (listener == null) return;

        listeners.remove(listener);
    }

    /**
     * The user is saved before the listeners run, so any listener that reads local storage sees
     * the current state, including a cleared user after logout.
     */
    public static void callUpdate() {
        saveLocalLoginUser();
        if (listeners == null) return;
        for (OnUserUpdateListener listener : listeners) {
            try {
                listener.onUserUpdate();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 存储用户信息
     */
    private static void saveLocalLoginUser() {
        SharePreUtil.getInstance().putString("local_login_user", JSON.toJSONString(loginUser));
    }

    /**
     * 读取用户信息
     */
    public static void readLocalLoginUser() {
        // A stored user with an empty uid is discarded and treated as logged out.
        loginUser = JSON.parseObject(SharePreUtil.getInstance().getString("local_login_user"), User.class);
        if (loginUser != null && TextUtils.isEmpty(loginUser.getUid()))
            loginUser = null;
    }
}
