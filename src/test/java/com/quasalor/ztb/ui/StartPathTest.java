/*
 * Walks the app's start path under Robolectric against StandInServer. It covers the launcher's
 * wait for its timer, permissions and version check, the update dialog, the home, tools and mine
 * tabs with their server data and badge, the banner, the back-press exit and the first-use guide.
 * ShadowFreshInstall denies every permission until allow() adds the requested ones, so the
 * launcher has to ask. waitFor mixes real sleeps, which give network threads time, with advancing
 * the main looper. tearDown logs out and resets the server because that static state outlives
 * Robolectric's per-test reset.
 */
package com.quasalor.ztb.ui;

import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.utils.SharePreUtil;
import com.quasalor.ztb.R;
import com.quasalor.ztb.ui.home.activity.MyWebActivity;
import com.quasalor.ztb.ui.mine.activity.SettingActivity;
import com.quasalor.ztb.utils.order.OrderUtil;
import com.quasalor.ztb.utils.user.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shadow applies to every test in the class, so each activity here sees only the permissions
 * held in ShadowFreshInstall.allowed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartPathTest.ShadowFreshInstall.class)
public class StartPathTest {

    /**
     * The host as on a fresh install: Robolectric's package manager holds every permission of the
     * app's manifest, a device holds only those the user allowed.
     */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class ShadowFreshInstall extends ShadowApplicationPackageManager {
        /**
         * The set is static so allow() can fill it without a handle on the shadow instance, and
         * setUp clears it so each test starts with nothing allowed.
         */
        static final Set<String> allowed = new HashSet<>();

        @Implementation
        @Override
        protected int checkPermission(String permName, String pkgName) {
            // Any permission that allow() has not added is denied, whatever the manifest declares.
            return allowed.contains(permName) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
    }

    @Before
    public void setUp() {
        StandInServer.start();
        ShadowFreshInstall.allowed.clear();
    }

    @After
    public void tearDown() {
        // UserUtil and the server keep static state that Robolectric does not clear between tests.
        // Without this step, the user logged in by mineBadgeShowsWhileTheUserHasOrders would still
        // be logged in for the next test.
        UserUtil.logout();
        StandInServer.reset();
    }

    /** Runs the main looper (100 ms of app time per round) until the condition holds, at most 10 s. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // The loop runs 200 rounds of 50 ms real sleep and 100 ms of looper time, which is about
        // 10 s of wall time and 20 s of app time before failing.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private static View mineView(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("MineFragment").getView();
    }

    /** The first-use guide MainActivity shows, or null. */
    private static Fragment guide(MainActivity main) {
        return main.getFragmentManager().findFragmentByTag("PromptDialog");
    }

    /** Taps the guide's skip button and lets its closing animation run. */
    private static void skipGuide(MainActivity main) {
        guide(main).getView().findViewById(R.id.skip_ti).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The next screen the activity started (the permission request is no screen of the app). */
    private static Intent nextScreen(ShadowActivity shadow) {
        Intent intent;
        // Drains the started-activity queue. Intents without a component, such as the permission
        // request's, are consumed and skipped, so a later call sees only newer screens.
        while ((intent = shadow.getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) return intent;
        }
        return null;
    }

    /** Answers the launcher's permission request as a user tapping "allow". */
    private static void allow(LauncherActivity launcher) {
        ShadowActivity shadow = shadowOf(launcher);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertNotNull("the launcher asks for its permissions", request);
        // Both the shadowed package manager and the application's granted list are updated, so a
        // check through either one answers granted.
        ShadowFreshInstall.allowed.addAll(Arrays.asList(request.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) results[i] = PackageManager.PERMISSION_GRANTED;
        // The answer goes straight to the launcher, with the request's own code and one
        // PERMISSION_GRANTED for each requested permission.
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void launcherGoesToMainAfterTimerPermissionsAndVersionCheck() throws Exception {
        final LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        final ShadowActivity shadow = shadowOf(launcher);
        // Timer over and version answered, permissions still open: no jump.
        Thread.sleep(1000);
        // The real sleep gives the version request time to return, and idleFor then runs the
        // launcher's timed tasks. A null next screen shows that the open permission request alone
        // holds the launcher back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(nextScreen(shadow));

        allow(launcher);
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // next[0] carries the intent out of the anonymous Callable, which can only capture
                // final locals.
                next[0] = nextScreen(shadow);
                return next[0] != null;
            }
        });
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        // Only one MainActivity start is queued; no second jump follows the first.
        assertNull(nextScreen(shadow));
    }

    @Test
    public void newerServerVersionShowsUpdateDialogAndCancelLetsLauncherThrough() throws Exception {
        // Version "99" is published as newer than the app's, so the check shows
        // VersionUpdateDialog.
        StandInServer.publishVersion("99", "普通更新");
        final LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        allow(launcher);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return launcher.getFragmentManager().findFragmentByTag("VersionUpdateDialog") != null;
            }
        });
        // Two more seconds of app time pass the launcher's timer, yet the launcher starts nothing
        // while the dialog is open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(nextScreen(shadowOf(launcher)));

        Fragment dialog = launcher.getFragmentManager().findFragmentByTag("VersionUpdateDialog");
        assertEquals("版本v99", ((TextView) dialog.getView().findViewById(R.id.update_version_tv)).getText().toString());
        // Cancel closes the dialog, and after one looper idle the launcher goes on to
        // MainActivity.
        dialog.getView().findViewById(R.id.update_cancel_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), nextScreen(shadowOf(launcher)).getComponent().getClassName());
    }

    @Test
    public void updateDialogComesBackWhenItsScreenIsRecreated() throws Exception {
        StandInServer.publishVersion("99", "普通更新");
        final ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class).setup();
        // The version row starts the same check from the settings screen.
        setting.get().findViewById(R.id.version_ll).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return setting.get().getFragmentManager().findFragmentByTag("VersionUpdateDialog") != null;
            }
        });
        // recreate() destroys the activity and builds a new one from its saved state. The dialog
        // found afterwards is the restored fragment, and its title shows that the version text
        // survived.
        setting.recreate();
        Fragment dialog = setting.get().getFragmentManager().findFragmentByTag("VersionUpdateDialog");
        assertEquals("版本v99", ((TextView) dialog.getView().findViewById(R.id.update_version_tv)).getText().toString());
    }

    @Test
    public void homeTabIsFilledFromServerAndTabsSwitch() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final AdapterView<?> news = main.findViewById(R.id.news_lv);
        final AdapterView<?> offline = main.findViewById(R.id.offline_train_gv);
        final AdapterView<?> online = main.findViewById(R.id.online_train_gv);
        // Each of the three home lists is filled from its own server answer, so the wait covers
        // all three.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return news.getAdapter().getCount() > 0 && offline.getAdapter().getCount() > 0
                        && online.getAdapter().getCount() > 0;
            }
        });
        assertEquals(2, offline.getAdapter().getCount());
        assertEquals(2, online.getAdapter().getCount());
        assertEquals("招投标法规解读", ((TextView) offline.getAdapter().getView(0, null, offline)
                .findViewById(R.id.name_tv)).getText().toString());

        main.findViewById(R.id.tools_rb).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // tools_lv is looked up inside the poll because the tools tab's view may not exist
                // right after the tap.
                AdapterView<?> tools = main.findViewById(R.id.tools_lv);
                return tools != null && tools.getAdapter().getCount() == 2;
            }
        });
        main.findViewById(R.id.mine_rb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No user is logged in here, since tearDown logged out the previous one, so the mine tab
        // shows the logged-out name.
        assertEquals("未登录", ((TextView) mineView(main).findViewById(R.id.name_tv)).getText().toString());
    }

    @Test
    public void mineBadgeShowsWhileTheUserHasOrders() throws Exception {
        // The app restarted with user 1 (张三, orders in every state) saved as logged in.
        SharePreUtil.getInstance().putString("local_login_user", "{\"uid\":\"1\",\"phone\":\"13800000001\",\"realName\":\"张三\",\"auditState\":\"1\"}");
        // readLocalLoginUser loads the saved JSON into UserUtil.
        UserUtil.readLocalLoginUser();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View badge = main.findViewById(R.id.mine_red_ti);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return badge.getVisibility() == View.VISIBLE;
            }
        });
        main.findViewById(R.id.mine_rb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView waitExamine = mineView(main).findViewById(R.id.order_wait_examine_num_tv);
        assertEquals(View.VISIBLE, waitExamine.getVisibility());
        // The waiting-for-review count shows 2 from the server's orders, while the finished count
        // stays hidden.
        assertEquals("2", waitExamine.getText().toString());
        assertEquals(View.GONE, mineView(main).findViewById(R.id.order_finish_num_tv).getVisibility());

        // Logged out: no orders, so neither badge shows.
        UserUtil.logout();
        // Requesting orders again after logout hides both the red dot on the tab and the count in
        // the mine view.
        OrderUtil.request(main, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(View.GONE, waitExamine.getVisibility());
    }

    @Test
    public void leavingBeforeTheHomeTabIsAnsweredIsSafe() throws Exception {
        // the server holds its answers (banner, lists) until the home tab's views are gone
        Object serverLock = ((Map<?, ?>) System.getProperties().get("ztb.standin.server.db")).get("lock");
        synchronized (serverLock) {
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        // After the lock is released, 20 rounds of 50 ms sleep and 100 ms of looper time let the
        // held answers arrive. There is no assertion, so the test fails only if a late callback
        // throws.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void bannerShowsServerBannersAndOpensTheLinkedPage() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The ViewPager is the first child of the banner container, and each of its pages is cast
        // to an ImageView.
        final ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.m_banner)).getChildAt(0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both pages built, each showing its image loaded from the server.
                return pager.getChildCount() == 2 && ((ImageView) pager.getChildAt(0)).getDrawable() != null
                        && ((ImageView) pager.getChildAt(1)).getDrawable() != null;
            }
        });
        assertEquals(2, pager.getAdapter().getCount());
        // Tapping both pages: only cid 2, the one with a URL, opens a page.
        pager.getChildAt(0).performClick();
        pager.getChildAt(1).performClick();
        Intent web = nextScreen(shadowOf(main));
        assertNull(nextScreen(shadowOf(main)));
        assertEquals(MyWebActivity.class.getName(), web.getComponent().getClassName());
        // The started intent is replayed into a real MyWebActivity to check the URL its WebView
        // loads: the server root plus the banner's page path.
        MyWebActivity page = Robolectric.buildActivity(MyWebActivity.class, web).setup().get();
        assertEquals(NetWork.getServerRoot() + "/www/journalism/news1.html",
                shadowOf((WebView) page.findViewById(R.id.t_web_view)).getLastLoadedUrl());
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishesMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The guide is skipped first, so no guide dialog is open during the key presses.
        skipGuide(main);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse("one press does not finish", main.isFinishing());
        // MainActivity times the presses with System.currentTimeMillis (wall clock, not the looper's).
        Thread.sleep(2100);
        // This press falls outside the 2 s window, so it counts as a new first press. The next
        // press comes right after it, lands inside that press's window, and finishes the activity.
        main.dispatchKeyEvent(back);
        assertFalse("presses 2.1 s apart do not finish", main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void guideShowsOnFirstStartOnly() throws Exception {
        // Robolectric gives each test fresh preferences, so this is the app's first start.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull("the guide shows on the first start", guide(main));
        skipGuide(main);
        assertNull(guide(main));
        // A second MainActivity in the same test treats the guide as already seen and shows none.
        assertNull("seen once, not again", guide(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }
}
