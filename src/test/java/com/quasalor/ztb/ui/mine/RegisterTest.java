/*
 * Drives the two-screen registration. RegisterActivity checks the phone, SMS code and password,
 * then starts RegisterInfoActivity for a result with request code 2 to collect the name, company
 * details and a licence photo. The info screen finishes with result 2, and when that result is fed
 * back the first screen closes too. registerChecks walks one activity through each refusal in
 * turn, so the order matters: each step builds on the field values left by the one before.
 */
package com.quasalor.ztb.ui.mine;

import android.content.Intent;

import com.lorrovik.alib.ui.simple.prompt.PromptDialog;
import com.quasalor.ztb.R;
import com.quasalor.ztb.ui.mine.activity.RegisterActivity;
import com.quasalor.ztb.ui.mine.activity.RegisterInfoActivity;
import com.quasalor.ztb.ui.mine.activity.UserAgreementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import static com.quasalor.ztb.TestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering a new user through both screens, and the checks of the first screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * A phone with no account after freshServer; 13800000001 is the registered one that
     * registerChecks refuses.
     */
    private static final String PHONE = "13911112222";

    @Before
    public void setUp() {
        freshServer();
    }

    private RegisterActivity openRegister() {
        // Opened as if from LoginActivity, named in the type extra.
        return Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("type", "LoginActivity")).setup().get();
    }

    private void requestCode(RegisterActivity register) throws Exception {
        type(register, R.id.phone_et, PHONE);
        tap(register, R.id.code_bt);
        waitForToast("验证码已发送，请注意查收");
    }

    @Test
    public void register() throws Exception {
        RegisterActivity register = openRegister();
        requestCode(register);
        type(register, R.id.code_et, server.StandInServer.smsCode(PHONE));
        type(register, R.id.password_et1, "abc12345");
        type(register, R.id.password_et2, "abc12345");
        tap(register, R.id.next_step_bt);
        // peek leaves the started intent in place, so the get below still returns it.
        waitFor("the info screen", () -> shadowOf(register).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(register).getNextStartedActivityForResult();
        // The info screen is started for a result with request code 2.
        assertEquals(2, next.requestCode);

        RegisterInfoActivity info = Robolectric.buildActivity(RegisterInfoActivity.class, next.intent).setup().get();
        tap(info, R.id.user_agreement_tv);
        assertEquals(UserAgreementActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        type(info, R.id.user_name_et, "孙七");
        type(info, R.id.company_name_et, "新注册有限公司");
        type(info, R.id.company_address_et, "北京市海淀区1号");
        type(info, R.id.company_phone_et, "01088886666");
        File licence = pickPhoto(info, R.id.license_ll);
        // licenseServerImgName is read by reflection and is set once the licence upload has
        // answered.
        waitFor("the licence upload", () -> ReflectionHelpers.getField(info, "licenseServerImgName") != null);
        tap(info, R.id.check_cb);
        tap(info, R.id.confirm_bt);

        // The prompt is a framework DialogFragment, so it is found through getFragmentManager, and
        // its view needs a second wait after the fragment is added.
        waitFor("the prompt", () -> info.getFragmentManager().findFragmentByTag("PromptDialog") != null);
        PromptDialog done = (PromptDialog) info.getFragmentManager().findFragmentByTag("PromptDialog");
        waitFor("the prompt's view", () -> done.getView() != null);
        tap(done.getView(), R.id.yes_bt);
        waitFor("the info screen to close", info::isFinishing);
        assertEquals(2, shadowOf(info).getResultCode());

        Map<String, String> user = server.StandInServer.user(PHONE);
        assertEquals("孙七", user.get("realName"));
        assertEquals("2", user.get("auditState"));
        // The password typed on the first screen reaches the server through the info screen's
        // submit.
        assertEquals("abc12345", user.get("passWord"));
        assertArrayEquals(Files.readAllBytes(licence.toPath()), server.StandInServer.uploaded(user.get("license")));

        // Feeding result 2 back to the first screen closes it.
        shadowOf(register).receiveResult(next.intent, 2, null);
        assertTrue(register.isFinishing());
    }

    @Test
    public void registerChecks() throws Exception {
        RegisterActivity register = openRegister();
        // Ten digits starting with 2 fail the format check, read right after the tap with no wait.
        type(register, R.id.phone_et, "2391111222");
        tap(register, R.id.code_bt);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());

        type(register, R.id.phone_et, "13800000001");
        tap(register, R.id.code_bt);
        // A registered phone is refused when it asks for a code.
        waitForToast("该手机号已经注册");

        requestCode(register);
        type(register, R.id.code_et, server.StandInServer.smsCode(PHONE));
        type(register, R.id.password_et1, "abc");
        type(register, R.id.password_et2, "abc");
        tap(register, R.id.next_step_bt);
        // The three-letter password is refused with the pass_hint text, read right after the tap.
        assertEquals(register.getString(R.string.pass_hint), ShadowToast.getTextOfLatestToast());

        type(register, R.id.code_et, wrongCode(PHONE));
        type(register, R.id.password_et1, "abc12345");
        type(register, R.id.password_et2, "abc12345");
        tap(register, R.id.next_step_bt);
        waitForToast("验证码不正确");
        // After a wrong code nothing is started and the server has no user for PHONE.
        assertNull(shadowOf(register).getNextStartedActivity());
        assertNull(server.StandInServer.user(PHONE));

        // back from the next screen, a password edited since the code was checked is checked again
        type(register, R.id.code_et, server.StandInServer.smsCode(PHONE));
        tap(register, R.id.next_step_bt);
        // The right code, with the matching abc12345 passwords left from the step before, starts
        // the info screen.
        waitFor("the info screen", () -> shadowOf(register).getNextStartedActivity() != null);
        type(register, R.id.password_et2, "abc54321");
        tap(register, R.id.next_step_bt);
        // The mismatch is caught on the screen itself, with no wait, and nothing further is
        // started.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}
