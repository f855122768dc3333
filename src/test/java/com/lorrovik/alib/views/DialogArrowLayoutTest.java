package com.lorrovik.alib.views;

import android.view.View;

import com.lorrovik.alib.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DialogArrowLayoutTest {

    @Test
    public void layoutWithNoDialogViewYetPutsTheArrowMidTop() {
        DialogArrowLayout layout = new DialogArrowLayout(RuntimeEnvironment.getApplication());
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 300, 400);
        assertEquals(150, layout.getmArrowX());
        assertEquals(0, layout.getmArrowY());
    }
}
