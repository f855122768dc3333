package com.lorrovik.alib.views;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.lorrovik.alib.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DrawerMenuLayoutTest {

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

        menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 500, 0));
        int[] xs = {60, 120, 180};
        for (int i = 0; i < xs.length; i++) {
            menu.dispatchTouchEvent(MotionEvent.obtain(0, 1000 * (i + 1), MotionEvent.ACTION_MOVE, xs[i], 500, 0));
        }
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 4000, MotionEvent.ACTION_UP, 230, 500, 0));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        menu.computeScroll();
        assertEquals(-220, menu.getScrollX());
    }
}
