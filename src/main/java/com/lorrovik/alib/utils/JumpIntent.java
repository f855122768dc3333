package com.lorrovik.alib.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts a screen of this app, optionally with extras and/or for a result.
 */
public class JumpIntent {

    /**
     * The intent is explicit: cls names the activity to start.
     */
    public static void jump(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    // Receivers read the bundle's entries as the intent's extras.
    public static void jump(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        // Every entry of the bundle is copied into the intent's extras.
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static void jump(Activity activity, Class<?> cls, int requestCode) {
        // The result arrives in this activity's onActivityResult with the same requestCode.
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    public static void jump(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }
}
