package com.quasalor.ztb.ui.home;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lorrovik.alib.utils.SharePreUtil;
import com.quasalor.ztb.utils.user.UserUtil;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the home-area tests: the stand-in server, a logged-in user as the app keeps it,
 * and bounded waits for network callbacks.
 */
final class HomeTestSupport {

    private HomeTestSupport() {
    }

    /** Fresh server data; no user logged in. */
    static void freshServer() {
        server.StandInServer.start();
        server.StandInServer.reset();
        UserUtil.logout();
    }

    /** Logs the seeded user in the way the app restores a login: from its stored user. */
    static void login(String phone) {
        SharePreUtil.getInstance().putString("local_login_user", JSON.toJSONString(server.StandInServer.user(phone)));
        UserUtil.readLocalLoginUser();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Lets the dialogs' show/dismiss animations (timers on the main looper) finish. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    static <T extends DialogFragment> T dialog(Activity activity, String tag) {
        @SuppressWarnings("unchecked")
        T d = (T) activity.getFragmentManager().findFragmentByTag(tag);
        return d;
    }

    static void click(DialogFragment dialog, int id) {
        View v = dialog.getView().findViewById(id);
        v.performClick();
        settle();
    }
}
