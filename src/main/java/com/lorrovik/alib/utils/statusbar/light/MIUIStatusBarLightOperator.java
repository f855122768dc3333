package com.lorrovik.alib.utils.statusbar.light;

import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * MIUI's own dark-icon flag, set through its window extra flags. Elsewhere the classes are
 * missing and this returns false.
 */
public class MIUIStatusBarLightOperator implements StatusBarLightOperator {

    @Override
    public boolean setStatusBarLightMode(Window window, boolean dark) {
        try {
            // This class exists only on MIUI; elsewhere forName throws and the method returns
            // false.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(null);
            // setExtraFlags is looked up on the runtime window class; the public Window type does
            // not declare it.
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // The first value is applied under the mask given second.
            setExtraFlags.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
