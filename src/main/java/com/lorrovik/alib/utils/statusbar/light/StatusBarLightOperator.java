/*
 * Contract for one way of setting status bar icon darkness; true means it was applied.
 */
package com.lorrovik.alib.utils.statusbar.light;

import android.view.Window;

public interface StatusBarLightOperator {
    boolean setStatusBarLightMode(Window window, boolean dark);
}
