package com.lorrovik.alib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The code button of the login, register and change-password screens: disabled with the seconds
 * left while the countdown runs, then usable again with its own text.
 */
@RunWith(RobolectricTestRunner.class)
public class CountDownTest {

    @Test
    public void codeButtonCountsDownThenComesBack() {
        TextView codeBt = new TextView(RuntimeEnvironment.getApplication());
        codeBt.setText("获取验证码");

        CountDown.with(codeBt).start();
        // Runs the first tick, which disables the button and shows the full 60 seconds.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(codeBt.isEnabled());
        assertEquals("60秒后重发", codeBt.getText().toString());

        // Halfway through the countdown the button is still disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(codeBt.isEnabled());

        // 61 s in all, one past the 60-second run, so the countdown has ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(codeBt.isEnabled());
        // The text it had before the countdown comes back.
        assertEquals("获取验证码", codeBt.getText().toString());
    }
}
