package com.lorrovik.alib.utils.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lorrovik.alib.utils.statusbar.light.StatusBarLightUtil;

/**
 * The light status bar the screens are drawn for, and the height of the status bar.
 */
public class StatusBarUtil {

    /**
     * Asks for dark status-bar icons. When that works, the status bar is also made transparent
     * and the screen is laid out under it (TitleView's shame bar then fills its height). Returns
     * false when the device cannot take dark icons; the caller then uses a dark theme.
     */
    public static boolean setStatusBarIsLight(Activity activity) {
        // Dark icons come first. If the device cannot show them, the bar is left untouched, so its
        // light icons stay readable on its current colour.
        if (!StatusBarLightUtil.setStatusBarIsLight(activity, true)) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // A translucent-status flag would draw its own shade and override the colour set
            // below.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor only takes effect with this flag set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decorView = window.getDecorView();
            // The light-mode call above replaces all flags, so these are added to what it set.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        return true;
    }

    public static void setViewToStatusBarHeight(Context context, View view) {
        int height = 0;
        // The system dimension is looked up by name. If it is missing, resId is 0 and the view
        // gets height 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            height = context.getResources().getDimensionPixelSize(resId);
        }
        // The view must already have layout params from its parent; otherwise params is null here.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
