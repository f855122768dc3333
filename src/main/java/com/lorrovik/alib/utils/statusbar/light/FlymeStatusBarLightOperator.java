/*
 * Sets or clears a vendor-specific bit in the window's layout parameters through reflection, so
 * the dark-icon choice reaches the window. Any failure along the way becomes a false result, which
 * the caller can use to fall back.
 */
package com.lorrovik.alib.utils.statusbar.light;

import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * Flyme's own dark-icon bit in the window attributes' meizuFlags. Elsewhere the fields are
 * missing and this returns false.
 */
public class FlymeStatusBarLightOperator implements StatusBarLightOperator {

    @Override
    public boolean setStatusBarLightMode(Window window, boolean dark) {
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag is a static field, so getInt takes null; its value is the mask that is
            // OR-ed in or cleared below.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // Changes to the fetched attributes take effect only once they are set back on the
            // window.
            window.setAttributes(lp);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
