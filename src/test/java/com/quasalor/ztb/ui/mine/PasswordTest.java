/*
 * Tests the two ways a password is replaced: the forgotten-password screen reached from login,
 * which verifies an SMS code, and the change-password screen, which checks the old password. Both
 * tests read the new password back from the user the server stores.
 */
package com.quasalor.ztb.ui.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.quasalor.ztb.R;
import com.quasalor.ztb.ui.mine.activity.ChangePassActivity;
import com.quasalor.ztb.ui.mine.activity.ForgetActivity;
import com.quasalor.ztb.ui.mine.activity.LoginActivity;
import com.quasalor.ztb.utils.user.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.quasalor.ztb.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The forgotten password (from login) and the changed password (logged in, by the old one). */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Before
    public void setUp() {
        freshServer();
    }

    @Test
    public void forgottenPassword() throws Exception {
        String phone = "13800000002";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.forget_tv);
        // Robolectric only records started activities, so the forget screen is built from the
        // recorded intent.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetActivity.class.getName(), next.getComponent().getClassName());

        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class, next).setup().get();
        type(forget, R.id.phone_et, phone);
        tap(forget, R.id.code_bt);
        waitForToast("验证码已发送，请注意查收");
        // The typed code is the one the server holds for this phone after the code request.
        type(forget, R.id.code_et, server.StandInServer.smsCode(phone));
        type(forget, R.id.password_et1, "newpass88");
        type(forget, R.id.password_et2, "newpass88");
        tap(forget, R.id.confirm_bt);

        waitFor("the screen to close", forget::isFinishing);
        assertEquals("修改成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("newpass88", server.StandInServer.user(phone).get("passWord"));
    }

    @Test
    public void changePasswordByOldOne() throws Exception {
        loggedInAs("13800000001");
        ChangePassActivity change = Robolectric.buildActivity(ChangePassActivity.class).setup().get();
        tap(change, R.id.old_ti);
        // old_ti shows the by-old-password form as a fragment with this tag, and its fields are
        // found through the fragment's root view.
        Fragment form = change.getSupportFragmentManager().findFragmentByTag("ChangePassByOldPassFragment");
        View v = form.getView();
        type(v, R.id.password_old_et, "abc12345");
        type(v, R.id.password_et1, "xyz12345");
        type(v, R.id.password_et2, "xyz12345");
        tap(v, R.id.confirm_bt);

        waitForToast("修改成功");
        assertEquals("xyz12345", server.StandInServer.user("13800000001").get("passWord"));
        // A changed password logs the user out, finishes the screen and starts the login screen.
        assertFalse(UserUtil.isLogin());
        assertTrue(change.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(change).getNextStartedActivity().getComponent().getClassName());
    }
}
