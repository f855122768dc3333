/*
 * Sets dark or light status bar icons with the platform flag on Android M and later, returning
 * false below M.
 */
package com.lorrovik.alib.utils.statusbar.light;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class AndroidMStatusBarLightOperator implements StatusBarLightOperator {

    /**
     * Android 6.0以上就可以修改状态栏字体颜色.
     */
    @Override
    public boolean setStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                // 设置状态栏黑色字体
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // The light-status-bar flag only works when the window draws the bar background
                // and the status bar is not translucent.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                // 恢复状态栏白色字体
                window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Setting VISIBLE replaces the whole visibility value, clearing any other system
                // UI flags set on the decor view.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
            result = true;
        }
        return result;
    }
}
