package com.lorrovik.alib.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lorrovik.alib.base.BaseApplication;

/**
 * Shows a short toast from anywhere, with the application's context.
 */
public class ToastUtils {

    /**
     * The id is resolved with the application's resources; an id that does not exist throws there,
     * before any thread check.
     */
    public static void show(int resId) {
        show(BaseApplication.getApplication().getString(resId));
    }

    public static void show(final String text) {
        // Toasts must be made on the main thread; calls from other threads are posted there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // On the main thread this call takes the direct path below, so each message is
                    // posted at most once.
                    show(text);
                }
            });
            return;
        }
        Toast.makeText(BaseApplication.getApplication(), text, Toast.LENGTH_SHORT).show();
    }
}
