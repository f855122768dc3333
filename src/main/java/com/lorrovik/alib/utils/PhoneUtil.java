package com.lorrovik.alib.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

/**
 * The app's version, dialling and the soft keyboard.
 */
public class PhoneUtil {

    /**
     * The manifest's versionCode, or 0 if the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            // Flag 0 asks for the basic package info only.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The manifest's versionName, or "" if the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Opens the dialler with the number filled in; the user still presses call.
     */
    public static void call(Context context, String phone) {
        // ACTION_DIAL only fills in the dialler and needs no call permission. The number is
        // appended to the URI as given.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    public static void closeKeyBoard(Context context, IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without an input method manager there is nothing to hide, so the call is skipped.
        if (imm != null) {
            // Flag 0 hides the keyboard however it was opened. The token is the window of the view
            // that has input focus.
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }
}
