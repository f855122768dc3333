/*
 * Checks that a BaseDialog closed by a tap on its shadow calls OnDismissWithAnimEndListener
 * exactly once and leaves the fragment manager, even when dismiss is called again before the
 * closing animation finishes.
 */
package com.lorrovik.alib.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
// The library's own application: these tests need nothing of the app's.
@Config(application = BaseApplication.class)
public class BaseDialogTest {

    public static class TextDialog extends BaseDialog {
        @Override
        protected View createDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The view is built in code, so the test needs no layout resource.
            TextView view = new TextView(getActivity());
            view.setText("dialog");
            addAnimation(view, null, null);
            return view;
        }
    }

    @Test
    public void tapOutsideDeliversOnDismissWithAnimEndOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextDialog dialog = new TextDialog();
        // A one-element array lets the anonymous listener change the count.
        final int[] ends = {0};
        dialog.setOnDismissWithAnimEndListener(new BaseDialog.OnDismissWithAnimEndListener() {
            @Override
            public void onDismissWithAnimEnd() {
                ends[0]++;
            }
        });
        dialog.show(activity.getFragmentManager(), "d");
        // Runs the pending show transaction so the dialog's views, including tDialogShadow, exist
        // before the tap.
        shadowOf(Looper.getMainLooper()).idle();

        // tDialogShadow and tAnimationDuration are package-visible fields of BaseDialog, reachable
        // because the test shares its package.
        dialog.tDialogShadow.performClick();
        dialog.dismiss(); // a second dismiss while the first runs is ignored
        // Idles 50 ms beyond the animation length, so the end callback and the removal have both
        // run before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(dialog.tAnimationDuration + 50));

        assertEquals(1, ends[0]);
        // A null lookup by the "d" tag shows the dialog fragment was removed.
        assertNull(activity.getFragmentManager().findFragmentByTag("d"));
    }
}
