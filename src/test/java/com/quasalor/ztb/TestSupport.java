package com.quasalor.ztb;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorrovik.alib.ui.photopicker.model.Photo;
import com.lorrovik.alib.ui.photopicker.util.IntentConstants;
import com.lorrovik.alib.utils.SharePreUtil;
import com.quasalor.ztb.network.mapper.OrderInfo;
import com.quasalor.ztb.ui.mine.activity.OrderActivity;
import com.quasalor.ztb.utils.order.OrderUtil;
import com.quasalor.ztb.utils.user.UserUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the screen tests share: fresh stand-in server data, a saved login, bounded waits for
 * network callbacks, typing and tapping on screens and dialogs; then the account tests' photo
 * picking and the order and tools tests' order screens.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Fresh server data, no user logged in, and the app's static state of an earlier test gone. */
    public static void freshServer() {
        // ButterKnife's click debouncer is static: a click whose re-enabling task was still queued
        // when an earlier test ended would swallow every later click.
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // Order data that OrderUtil holds statically would otherwise carry over from an earlier
        // test.
        OrderUtil.reset();
        server.StandInServer.start();
        server.StandInServer.reset();
        UserUtil.logout();
        ShadowToast.reset();
    }

    /** Logs the seeded user in the way the app restores a saved login at start. */
    public static void loggedInAs(String phone) {
        // Stored under the key readLocalLoginUser reads, as the JSON of the server's record of
        // that user.
        SharePreUtil.getInstance().putString("local_login_user", JSON.toJSONString(server.StandInServer.user(phone)));
        UserUtil.readLocalLoginUser();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        poll(what, condition, false);
    }

    /**
     * Runs the main looper, its clock moving on so that layout passes happen too, until the
     * condition holds (10 s at most); a condition that throws (views not there yet) counts as false.
     */
    public static void waitForLayout(String what, Callable<Boolean> condition) throws Exception {
        poll(what, condition, true);
    }

    private static void poll(String what, Callable<Boolean> condition, boolean layout) throws Exception {
        // The 10 s limit is real time, so network answers on other threads get that long.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idleFor moves the looper clock on by 20 ms, so delayed tasks such as layout and
            // animations run. idle() runs only what is already due.
            if (layout) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            else shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) return;
            } catch (RuntimeException notYet) {
                // Without layout, a throwing condition fails the wait at once instead of being
                // retried.
                if (!layout) throw notYet;
            }
            // Checked after the condition, so a condition that holds in the last round still
            // passes.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    public static void waitForToast(final String text) throws Exception {
        // Only the latest toast counts: a matching toast followed by another one does not.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lets dialog show/dismiss animations (timers on the main looper) finish. */
    public static void settle() {
        // 600 ms of looper time, which the dialog animations are expected to fit in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    public static <T extends DialogFragment> T dialog(Activity activity, String tag) {
        // Unchecked: a fragment of another type fails with ClassCastException where the caller
        // assigns the result.
        @SuppressWarnings("unchecked")
        T d = (T) activity.getFragmentManager().findFragmentByTag(tag);
        return d;
    }

    /** Clicks a view of the dialog and lets the dialogs' animations finish. */
    public static void click(DialogFragment dialog, int id) {
        dialog.getView().findViewById(id).performClick();
        settle();
    }

    /** Waits for the dialog with that tag and taps one of its views. */
    public static void tapInDialog(final Activity activity, final String tag, int id) throws Exception {
        // The fragment exists before its view does, so both must be there before tapping.
        waitForLayout(tag, () -> dialog(activity, tag) != null && dialog(activity, tag).getView() != null);
        tap(dialog(activity, tag).getView().findViewById(id));
        settle();
    }

    /** Taps a view and runs what the tap queued (ButterKnife re-enables clicks from the queue). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    public static void tap(Activity a, int id) {
        tap(a.getWindow().getDecorView(), id);
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A code other than the one the server sent to the phone. */
    public static String wrongCode(String phone) {
        // Always differs from the sent code: "111111" if the server sent "000000", otherwise
        // "000000".
        return "000000".equals(server.StandInServer.smsCode(phone)) ? "111111" : "000000";
    }

    /**
     * Taps the view that opens the photo picker, chooses "album" in its dialog, and answers the
     * album screen's request with one photo file, as AlbumsActivity does when the user picks it.
     */
    public static File pickPhoto(Activity host, int id) throws Exception {
        // Granted beforehand, so the picker goes on without asking for storage access.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(host, id);
        waitFor("the photo picker", () -> dialog(host, "PhotoPickerDialog") != null
                && dialog(host, "PhotoPickerDialog").getView() != null);
        tap(dialog(host, "PhotoPickerDialog").getView(), R.id.check_photo_bt);
        settle();
        ShadowActivity.IntentForResult album = shadowOf(host).getNextStartedActivityForResult();
        // The album screen must have been started for a result with the picker's request code.
        assertEquals(IntentConstants.CHOOSE_IMG, album.requestCode);

        File file = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only the file's path is handed over; these few bytes are not a complete image.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        Photo photo = new Photo();
        photo.setSourcePath(file.getAbsolutePath());
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(photo);
        // Delivered to the host's onActivityResult with the result code and extra that the album
        // screen uses.
        shadowOf(host).receiveResult(album.intent, IntentConstants.CHOOSE_PHOTO_DONE,
                new Intent().putParcelableArrayListExtra(IntentConstants.ALBUM_PHOTO_PATHS, photos));
        return file;
    }

    /** Opens 我的订单 on the tab of the state code and waits for the user's orders. */
    public static OrderActivity openOrders(String stateExtra) throws Exception {
        final OrderActivity orders = Robolectric.buildActivity(OrderActivity.class,
                new Intent().putExtra("state", stateExtra)).setup().get();
        // Checks tab 0, the all-orders tab, whichever tab the state extra opens. isNotRequest must
        // also be false, so the orders come from a finished request.
        waitForLayout("the orders", () -> !OrderUtil.isNotRequest() && list(orders, 0).getAdapter().getCount() > 0);
        return orders;
    }

    /** The order list of one tab. */
    public static ListView list(OrderActivity orders, int tab) {
        // The tag a FragmentPagerAdapter gives its pages; only pages the pager has already created
        // are found.
        Fragment f = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.order_pager + ":" + tab);
        return f.getView().findViewById(R.id.order_lv);
    }

    /** Taps the order in the all-orders tab and opens the detail screen it starts. */
    public static <T extends Activity> T openDetail(OrderActivity orders, String aoid, Class<T> type) {
        ListView lv = list(orders, 0);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (aoid.equals(((OrderInfo) lv.getAdapter().getItem(i)).getOrder().getAoid())) {
                // The row view is passed as null and the position doubles as the id. Every row
                // whose order matches is clicked.
                lv.performItemClick(null, i, i);
            }
        }
        Intent next = shadowOf(orders).getNextStartedActivity();
        // The first activity started after the click must be the expected detail screen.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    public static String state(String aoid) {
        // Read from the server's record, not from what the app shows.
        return server.StandInServer.order(aoid).get("orderState");
    }
}
