package com.quasalor.ztb;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its user does, with Robolectric as the host: the stand-in server, then the
 * manifest's launcher activity; permissions are allowed when the app asks; the main looper runs
 * until the launcher hands over to the next screen; the screens' texts are printed and saved as
 * PNGs under target/. Not a test of the suite: run it with `mvn test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();

        // The launcher activity, as the home screen would start it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class named by the manifest's launcher intent is built with that same intent, as the
        // home screen would start it.
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        ShadowActivity launcherShadow = shadowOf(launcher);
        System.out.println("launched " + launcher.getClass().getName());

        // Run the app until it starts its next screen, answering permission requests with "allow".
        Intent next = null;
        // At most 300 rounds of 100 ms of looper time each (30 s of app time), plus 20 ms of real
        // sleep per round for work on other threads.
        for (int i = 0; i < 300 && next == null; i++) {
            // Checked every round because the app may ask only after a delay or after an earlier
            // step.
            allowRequestedPermissions(app, launcher, launcherShadow);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
            // Started intents are consumed in order. One without a component, such as a permission
            // request, is dropped, and the loop goes on.
            Intent started = launcherShadow.getNextStartedActivity();
            if (started != null && started.getComponent() != null) next = started;
        }
        if (next == null) {
            // A screenshot of the stuck launcher is kept before failing.
            show("launcher", launcher);
            throw new AssertionError("the launcher did not go on to another screen");
        }
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // answered stays null only when no request was ever seen in the loop.
        if (answered == null) System.out.println("no permission request was shown (the host holds the manifest's permissions)");
        System.out.println("launcher finished: " + launcher.isFinishing() + "; now showing "
                + main.getClass().getName());

        // Let the screen load what it asks the server for, until what it shows stops changing.
        settle(main);
        // A first-use guide sits over the screen: the user skips it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog only counts while it is showing; one that is already dismissed has no
        // skip button to tap.
        View skip = dialog != null && dialog.isShowing() ? findText(dialog.getWindow().getDecorView(), "跳过") : null;
        if (skip != null) {
            show("start-guide", main);
            skip.performClick();
            settle(main);
        }
        show("start-main", main);

        // The user looks at the other two tabs.
        for (String tab : new String[]{"工具", "我的"}) {
            findText(main.getWindow().getDecorView(), tab).performClick();
            settle(main);
            show("start-tab-" + (tab.equals("工具") ? "tools" : "mine"), main);
        }
    }

    /**
     * The last request already answered. getLastRequestedPermission keeps returning it, so without
     * this mark every round would answer it again.
     */
    private static ShadowActivity.PermissionsRequest answered;

    private static void allowRequestedPermissions(Application app, Activity activity,
                                                  ShadowActivity shadow) {
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // Compared by identity: only a new request object is answered.
        if (request == null || request == answered) return;
        answered = request;
        // Granted on the application first, so permission checks made from the result callback see
        // them as held.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) results[i] = PackageManager.PERMISSION_GRANTED;
        // Called directly, as the system would after the user taps "allow" for every permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        System.out.println("allowed " + results.length + " permissions");
    }

    /** Runs the main looper until the visible texts stay the same for 1.5 s (at most 20 s). */
    private static void settle(Activity activity) throws InterruptedException {
        String last = "";
        long stableSince = System.currentTimeMillis();
        long end = System.currentTimeMillis() + 20000;
        // Reaching 20 s ends the wait without failing; the screen is then shown as it is.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
            String now = String.join("|", texts(activity));
            if (!now.equals(last)) {
                last = now;
                stableSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - stableSince > 1500) {
                return;
            }
        }
    }

    /** The screen's window and, over it, a dialog that is showing. */
    private static List<View> windows(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is considered; it is drawn and read after the screen, as it lies
        // over it.
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        return roots;
    }

    private static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        for (View root : windows(activity)) collectTexts(root, out);
        return out;
    }

    private static void collectTexts(View v, List<String> out) {
        // A view that is not visible is skipped along with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Texts are trimmed, and blank ones are left out so that empty labels do not count as
            // changes.
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectTexts(g.getChildAt(i), out);
        }
    }

    private static View findText(View v, String text) {
        // Exact text match, first found depth-first. Visibility is not checked, unlike
        // collectTexts.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Prints the visible texts and saves the screen (1080x1920) as target/NAME.png. */
    private static void show(String name, Activity activity) throws Exception {
        System.out.println("---- " + name + ": " + activity.getClass().getSimpleName() + " shows:");
        for (String t : texts(activity)) System.out.println("  " + t.replace('\n', ' '));
        // 1080x1920 is the configured 360dp x 640dp at xxhdpi's density of 3.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : windows(activity)) {
            // Every root is laid out to the full screen and drawn onto the same bitmap, the dialog
            // last so it covers the screen.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            root.draw(canvas);
        }
        File file = new File("target/" + name + ".png");
        // Creates target/ when it is not there yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("---- screenshot: " + file.getAbsolutePath());
    }
}
