/*
 * Applies dark or light status bar icons to an Activity or Dialog window by trying three operators
 * in a fixed order.
 */
package com.lorrovik.alib.utils.statusbar.light;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;

public class StatusBarLightUtil {

    public static boolean setStatusBarIsLight(Activity activity, boolean dark) {
        // Below KitKat nothing is tried and false is returned; otherwise the || chain stops at the
        // first operator that returns true, so later ones never run after a success.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                (new MIUIStatusBarLightOperator().setStatusBarLightMode(activity.getWindow(), dark) ||
                        new FlymeStatusBarLightOperator().setStatusBarLightMode(activity.getWindow(), dark) ||
                        new AndroidMStatusBarLightOperator().setStatusBarLightMode(activity.getWindow(), dark));
    }

    public static boolean setStatusBarIsLight(Dialog dialog, boolean dark) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                (new MIUIStatusBarLightOperator().setStatusBarLightMode(dialog.getWindow(), dark) ||
                        new FlymeStatusBarLightOperator().setStatusBarLightMode(dialog.getWindow(), dark) ||
                        new AndroidMStatusBarLightOperator().setStatusBarLightMode(dialog.getWindow(), dark));
    }
}
