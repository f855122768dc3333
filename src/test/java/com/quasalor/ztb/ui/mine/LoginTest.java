/*
 * Drives LoginActivity under Robolectric and checks the password path, the SMS-code path and the
 * toasts that refuse bad input, against the server that freshServer prepares before each test.
 * Each test types into the phone, password or code fields and taps the login button through the
 * TestSupport helpers. It then waits for the screen to finish or for an expected toast, and reads
 * the outcome back from UserUtil. The unregistered-phone case first requests a code from
 * RegisterActivity, so the server holds a code for a phone that has no account.
 */
package com.quasalor.ztb.ui.mine;

import android.content.Intent;
import android.view.View;

import com.quasalor.ztb.R;
import com.quasalor.ztb.ui.mine.activity.LoginActivity;
import com.quasalor.ztb.ui.mine.activity.RegisterActivity;
import com.quasalor.ztb.utils.user.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.quasalor.ztb.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Logging in by password and by SMS code, and the refusals those rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The account that passwordLogin logs into with the password abc12345 and finds with a real
     * name set.
     */
    private static final String PHONE = "13800000001";

    @Before
    public void setUp() {
        // Runs before every test, so each test starts from the server state that freshServer sets
        // up.
        freshServer();
    }

    private LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void passwordLogin() throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.phone_et, PHONE);
        type(login, R.id.password_et, "abc12345");
        tap(login, R.id.login_bt);

        waitFor("login to close", login::isFinishing);
        assertEquals("张三", UserUtil.getLoginUser().getRealName());
    }

    @Test
    public void passwordLoginRefusals() throws Exception {
        LoginActivity login = openLogin();
        // Seven digits fail the phone format check, and the toast is read right after the tap with
        // no wait.
        type(login, R.id.phone_et, "1380000");
        type(login, R.id.password_et, "abc12345");
        tap(login, R.id.login_bt);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());

        type(login, R.id.phone_et, PHONE);
        type(login, R.id.password_et, "wrong999");
        tap(login, R.id.login_bt);
        waitForToast("账号或密码错误，请重新输入");
        assertFalse(login.isFinishing());
        assertFalse(UserUtil.isLogin());
    }

    @Test
    public void codeLogin() throws Exception {
        LoginActivity login = openLogin();
        // type_iv switches the form to code login: the code row shows and the password field is
        // hidden.
        tap(login, R.id.type_iv);
        assertEquals(View.VISIBLE, login.findViewById(R.id.code_ll).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.password_et).getVisibility());

        type(login, R.id.phone_et, PHONE);
        tap(login, R.id.code_tv);
        waitForToast("验证码已发送，请注意查收");

        // The first attempt uses a code that differs from the one sent for PHONE and must be
        // refused before the right code logs the user in.
        type(login, R.id.code_et, wrongCode(PHONE));
        tap(login, R.id.login_bt);
        waitForToast("验证码不正确");

        type(login, R.id.code_et, server.StandInServer.smsCode(PHONE));
        tap(login, R.id.login_bt);
        waitFor("login to close", login::isFinishing);
        assertEquals(PHONE, UserUtil.getLoginUser().getPhone());
    }

    /** A code sent by the register screen, used to log in a phone that has no account. */
    @Test
    public void codeLoginOfUnregisteredPhone() throws Exception {
        String phone = "13912345678";
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("type", "MineFragment")).setup().get();
        type(register, R.id.phone_et, phone);
        tap(register, R.id.code_bt);
        waitForToast("验证码已发送，请注意查收");

        LoginActivity login = openLogin();
        tap(login, R.id.type_iv);
        type(login, R.id.phone_et, phone);
        // The login screen refuses to send a code for a phone with no account, but the code the
        // register screen obtained is still typed. The attempt then ends on the not-registered
        // toast rather than the wrong-code one.
        tap(login, R.id.code_tv);
        waitForToast("该手机号尚未注册");
        type(login, R.id.code_et, server.StandInServer.smsCode(phone));
        tap(login, R.id.login_bt);

        waitForToast("您还没有注册");
        assertFalse(UserUtil.isLogin());
    }
}
