package com.quasalor.ztb.ui.mine;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorrovik.alib.utils.SharePreUtil;
import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.OrderInfo;
import com.quasalor.ztb.ui.mine.activity.OrderActivity;
import com.quasalor.ztb.utils.order.OrderUtil;
import com.quasalor.ztb.utils.user.UserUtil;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the order and tools tests: fresh stand-in server data, the seeded approved user
 * logged in the way the app restores a login, and bounded waits for network callbacks.
 */
public final class OrderTestSupport {

    private OrderTestSupport() {
    }

    public static void freshServerAndLogin() {
        // ButterKnife's click debouncer is static: a click whose re-enabling task was still queued
        // when an earlier test ended would swallow every later click.
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        OrderUtil.reset();
        server.StandInServer.start();
        server.StandInServer.reset();
        UserUtil.logout();
        SharePreUtil.getInstance().putString("local_login_user", JSON.toJSONString(server.StandInServer.user("13800000001")));
        UserUtil.readLocalLoginUser();
    }

    /**
     * Runs the main looper, its clock moving on so that layout passes happen too, until the
     * condition holds (10 s at most); a condition that throws (views not there yet) counts as false.
     */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                if (Boolean.TRUE.equals(condition.call())) return;
            } catch (RuntimeException notYet) {
                // checked again after the next pass
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Taps a view and runs what the tap queued (ButterKnife re-enables clicks from the queue). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets dialog animations (timers on the main looper) finish. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    public static DialogFragment dialog(Activity activity, String tag) {
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
    }

    /** Waits for the dialog with that tag and taps one of its views. */
    public static void tapInDialog(final Activity activity, final String tag, int id) throws Exception {
        waitFor(tag, () -> dialog(activity, tag) != null && dialog(activity, tag).getView() != null);
        tap(dialog(activity, tag).getView().findViewById(id));
        settle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens 我的订单 on the tab of the state code and waits for the user's orders. */
    public static OrderActivity openOrders(String stateExtra) throws Exception {
        final OrderActivity orders = Robolectric.buildActivity(OrderActivity.class,
                new Intent().putExtra("state", stateExtra)).setup().get();
        waitFor("the orders", () -> !OrderUtil.isNotRequest() && list(orders, 0).getAdapter().getCount() > 0);
        return orders;
    }

    /** The order list of one tab. */
    public static ListView list(OrderActivity orders, int tab) {
        Fragment f = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.order_pager + ":" + tab);
        return f.getView().findViewById(R.id.order_lv);
    }

    /** Taps the order in the all-orders tab and opens the detail screen it starts. */
    public static <T extends Activity> T openDetail(OrderActivity orders, String aoid, Class<T> type) {
        ListView lv = list(orders, 0);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (aoid.equals(((OrderInfo) lv.getAdapter().getItem(i)).getOrder().getAoid())) {
                lv.performItemClick(null, i, i);
            }
        }
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    public static String state(String aoid) {
        return server.StandInServer.order(aoid).get("orderState");
    }
}
