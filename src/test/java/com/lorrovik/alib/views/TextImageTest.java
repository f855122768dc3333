package com.lorrovik.alib.views;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.lorrovik.alib.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowView;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TextImageTest {

    @Test
    public void removingTheBorderOrTheBackgroundRedrawsTheView() {
        TextImage view = new TextImage(RuntimeEnvironment.getApplication());
        view.setStrokeColor(Color.RED);
        view.setFillColor(Color.BLUE);
        ShadowView shadow = shadowOf(view);

        shadow.clearWasInvalidated();
        view.setStrokeColor((ColorStateList) null);
        assertTrue("the border goes", shadow.wasInvalidated());

        shadow.clearWasInvalidated();
        view.setFillColor((ColorStateList) null);
        assertTrue("the background goes", shadow.wasInvalidated());
    }
}
