/*
 * Covers what a logged-in user does from the Mine tab: editing the profile with an avatar upload,
 * sending feedback (and sending none when logged out), the image cache size in settings, and
 * logging out. Tests that need a user log in as PHONE through loggedInAs. Each drives the screen
 * with the TestSupport helpers, then checks what the server stored and what UserUtil holds.
 */
package com.quasalor.ztb.ui.mine;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quasalor.ztb.R;
import com.quasalor.ztb.ui.MainActivity;
import com.quasalor.ztb.ui.mine.activity.ChangeInfoActivity;
import com.quasalor.ztb.ui.mine.activity.FeedBackActivity;
import com.quasalor.ztb.ui.mine.activity.SettingActivity;
import com.quasalor.ztb.ui.mine.activity.UserAgreementActivity;
import com.quasalor.ztb.utils.user.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import static com.quasalor.ztb.TestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The logged-in user's jobs: profile with an upload, feedback, and logging out from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private static final String PHONE = "13800000001";

    @Before
    public void setUp() {
        freshServer();
    }

    @Test
    public void changeProfileWithAvatarUpload() throws Exception {
        loggedInAs(PHONE);
        ChangeInfoActivity info = Robolectric.buildActivity(ChangeInfoActivity.class).setup().get();
        // The user starts out with the audit passed, 审核通过; after the edit the server stores
        // auditState 2.
        assertEquals("审核通过", text(info, R.id.examine_tv));
        File avatar = pickPhoto(info, R.id.head_ll);
        // headServerImgName is read by reflection and becomes non-null once the picked photo's
        // upload has answered, so saving waits for it.
        waitFor("the avatar upload", () -> ReflectionHelpers.getField(info, "headServerImgName") != null);
        type(info, R.id.company_name_et, "新名字有限公司");
        tap(info, R.id.title_right_tv);

        waitForToast("修改成功");
        assertTrue(info.isFinishing());
        Map<String, String> user = server.StandInServer.user(PHONE);
        assertEquals("新名字有限公司", user.get("companyName"));
        // The edit leaves realName as it was and stores auditState 2.
        assertEquals("2", user.get("auditState"));
        assertEquals("张三", user.get("realName"));
        // The bytes stored under the userHead name equal the picked file byte for byte, and the
        // cached login user carries the same name.
        assertArrayEquals(Files.readAllBytes(avatar.toPath()), server.StandInServer.uploaded(user.get("userHead")));
        assertEquals(user.get("userHead"), UserUtil.getLoginUser().getUserHead());
    }

    @Test
    public void feedback() throws Exception {
        loggedInAs(PHONE);
        FeedBackActivity feedBack = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // online_ti picks the feedback type that is stored as 在线培训.
        tap(feedBack, R.id.online_ti);
        type(feedBack, R.id.content_et, "希望增加更多课程");
        tap(feedBack, R.id.confirm_bt);

        waitForToast("感谢您的宝贵建议");
        assertTrue(feedBack.isFinishing());
        List<Map<String, String>> stored = server.StandInServer.feedback();
        assertEquals(1, stored.size());
        // uid 1 is the user logged in as PHONE.
        assertEquals("1", stored.get(0).get("uid"));
        assertEquals("在线培训", stored.get(0).get("feedbackType"));
        assertEquals("希望增加更多课程", stored.get(0).get("feedbackContent"));
    }

    /** Logged out, the screen closes and sends nothing. */
    @Test
    public void feedbackWhenLoggedOutSendsNothing() throws Exception {
        FeedBackActivity feedBack = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        type(feedBack, R.id.content_et, "内容");
        tap(feedBack, R.id.confirm_bt);

        // The screen closes at once, before the server is checked.
        assertTrue(feedBack.isFinishing());
        // Sleeping and then idling the main looper gives any request from the tap time to land, so
        // an empty list means nothing was sent.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.StandInServer.feedback().isEmpty());
    }

    @Test
    public void settingsShowTheImageCacheSize() throws Exception {
        File cache = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        // 512 × 1024 = 524288 bytes, which the settings screen shows as 0.50M, that is, megabytes
        // with two decimals.
        Files.write(new File(cache, "image.0").toPath(), new byte[512 * 1024]);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("0.50M", text(setting, R.id.cache_tv));
    }

    @Test
    public void logoutFromMineTab() throws Exception {
        loggedInAs(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mine_rb).performClick();
        // Idles the main looper for 600 ms so the tab switch has placed the Mine fragment before
        // it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View mine = main.getSupportFragmentManager().findFragmentByTag("MineFragment").getView();
        TextView name = mine.findViewById(R.id.name_tv);
        assertEquals("张三", name.getText().toString());

        tap(mine, R.id.setting_tv);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        tap(setting, R.id.user_agreement_tv);
        assertEquals(UserAgreementActivity.class.getName(),
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        tap(setting, R.id.logout_bt);

        assertTrue(setting.isFinishing());
        assertFalse(UserUtil.isLogin());
        // The name view kept from before the logout now reads 未登录, so the Mine fragment updates
        // without being reopened.
        assertEquals("未登录", name.getText().toString());
    }
}
