package com.lorrovik.alib.views;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.lorrovik.alib.R;
import com.lorrovik.alib.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TitleViewTest {

    @Test
    public void rightTextWithAnIconTakesTheColourItIsGiven() {
        TitleView title = new TitleView(RuntimeEnvironment.getApplication());
        title.setRightTv("保存", R.color.theme_color, R.mipmap.app_logo, null);
        TextView right = title.findViewById(R.id.title_right_tv);
        assertEquals("保存", right.getText().toString());
        assertEquals(ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.theme_color),
                right.getCurrentTextColor());
    }
}
