package com.lorrovik.alib.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * A countdown on a view. start() is the code-button mode: the view is disabled and shows the
 * seconds left, then gets its text back and is enabled again (60 s in steps of 1 s unless set).
 * simpleStart() only runs the timer and the handlers.
 */
public class CountDown {

    public interface OnCountDownFinishHandler {
        void onFinish();
    }

    public interface OnCountDownTickHandler {
        void onTick(long millisUntilFinished);
    }

    private final TextView view;
    /**
     * Defaults are a 60 000 ms countdown ticking every 1000 ms.
     */
    private long millisLength = 60 * 1000;
    private long interval = 1000;
    private OnCountDownFinishHandler finishHandler;
    private OnCountDownTickHandler tickHandler;

    private CountDown(TextView view) {
        this.view = view;
    }

    public static CountDown with(TextView view) {
        return new CountDown(view);
    }

    public CountDown millisLength(long millisLength) {
        this.millisLength = millisLength;
        return this;
    }

    public CountDown interval(long interval) {
        this.interval = interval;
        return this;
    }

    public CountDown countDownFinishHandler(OnCountDownFinishHandler handler) {
        this.finishHandler = handler;
        return this;
    }

    public CountDown countDownTickHandler(OnCountDownTickHandler handler) {
        this.tickHandler = handler;
        return this;
    }

    public void start() {
        // The text is captured before the first tick overwrites it, so onFinish can put it back.
        final CharSequence originalText = view.getText();
        // The view stays disabled until onFinish, so taps cannot start a second timer while one
        // runs.
        view.setEnabled(false);
        // For example, a first tick at 59 990 ms left shows (59 990 + 999) / 1000 = 60, and a tick
        // at 1 ms left shows 1.
        new CountDownTimer(millisLength, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the first tick shows the full length.
                view.setText((millisUntilFinished + 999) / 1000 + "秒后重发");
                if (tickHandler != null) {
                    tickHandler.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                view.setText(originalText);
                view.setEnabled(true);
                if (finishHandler != null) {
                    finishHandler.onFinish();
                }
            }
        }.start();
    }

    /**
     * The view's text and enabled state are left alone. Only the handlers see the ticks and the
     * end.
     */
    public void simpleStart() {
        new CountDownTimer(millisLength, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tickHandler != null) {
                    tickHandler.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (finishHandler != null) {
                    finishHandler.onFinish();
                }
            }
        }.start();
    }
}
