/*
 * Robolectric checks of library views built without XML: where DialogArrowLayout puts its arrow
 * before it has a dialog view, how DrawerMenuLayout settles after a slow drag, that TextImage
 * invalidates when its border or fill colour is cleared, and that TitleView's right text keeps the
 * colour it is given alongside an icon.
 */
package com.lorrovik.alib.views;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorrovik.alib.R;
import com.lorrovik.alib.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The library's views built in code: arrow dialog layout, drawer menu, text image and title. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ViewsTest {

    @Test
    public void layoutWithNoDialogViewYetPutsTheArrowMidTop() {
        DialogArrowLayout layout = new DialogArrowLayout(RuntimeEnvironment.getApplication());
        // On a 300 by 400 layout, the expected arrow sits at x 150, half the width, and y 0.
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 300, 400);
        assertEquals(150, layout.getArrowX());
        assertEquals(0, layout.getArrowY());
    }

    /**
     * The placeholder menu (220 px of content and the 80 px drawer strip) dragged slowly by its
     * strip from x 40 to 230, lifting 50 px after the last move: it settles fully open.
     */
    @Test
    public void slowDragPastHalfwaySettlesFullyOpen() {
        DrawerMenuLayout menu = new DrawerMenuLayout(RuntimeEnvironment.getApplication());
        menu.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1000, 1000);

        // MotionEvent.obtain takes down time, event time, action, x, y and meta state. The press
        // starts at x 40 inside the strip.
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 500, 0));
        int[] xs = {60, 120, 180};
        for (int i = 0; i < xs.length; i++) {
            // Moves to x 60, 120 and 180 at 1, 2 and 3 seconds, so the drag speed stays low.
            menu.dispatchTouchEvent(MotionEvent.obtain(0, 1000 * (i + 1), MotionEvent.ACTION_MOVE, xs[i], 500, 0));
        }
        // Lifted at x 230 at 4 seconds, past the halfway point of the 220 px menu.
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 4000, MotionEvent.ACTION_UP, 230, 500, 0));

        // One second lets the settle scroll finish; computeScroll is called by hand because no
        // drawing pass runs here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        menu.computeScroll();
        // A scrollX of -220 means the content is shifted right by the full menu width.
        assertEquals(-220, menu.getScrollX());
    }

    @Test
    public void removingTheBorderOrTheBackgroundRedrawsTheView() {
        TextImage view = new TextImage(RuntimeEnvironment.getApplication());
        view.setStrokeColor(Color.RED);
        view.setFillColor(Color.BLUE);
        ShadowView shadow = shadowOf(view);

        // The flag is cleared before each change, so only the invalidation caused by clearing the
        // colour counts.
        shadow.clearWasInvalidated();
        // The cast selects the ColorStateList overload, which is the one taking null, instead of
        // the int colour setter.
        view.setStrokeColor((ColorStateList) null);
        assertTrue("the border goes", shadow.wasInvalidated());

        shadow.clearWasInvalidated();
        view.setFillColor((ColorStateList) null);
        assertTrue("the background goes", shadow.wasInvalidated());
    }

    @Test
    public void rightTextWithAnIconTakesTheColourItIsGiven() {
        TitleView title = new TitleView(RuntimeEnvironment.getApplication());
        // The colour is passed as a resource id, so the check compares it with the resolved colour
        // value.
        title.setRightTv("保存", R.color.theme_color, R.mipmap.app_logo, null);
        TextView right = title.findViewById(R.id.title_right_tv);
        assertEquals("保存", right.getText().toString());
        assertEquals(ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.theme_color),
                right.getCurrentTextColor());
    }
}
