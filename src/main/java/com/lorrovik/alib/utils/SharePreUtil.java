package com.lorrovik.alib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorrovik.alib.base.BaseApplication;

/**
 * Strings kept in one preferences file of the application.
 */
public class SharePreUtil {
    private static final String FILE_NAME = "alib_share_pre";
    private static SharePreUtil instance;

    private SharePreUtil() {
    }

    public static SharePreUtil getInstance() {
        // The instance is created on first use and reused after that.
        if (instance == null) {
            instance = new SharePreUtil();
        }
        return instance;
    }

    // Looked up on each call, so it always uses the running application.
    private SharedPreferences preferences() {
        return BaseApplication.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes the file in the background, so a
        // getString right after this sees the new value.
        preferences().edit().putString(key, value).apply();
    }

    /**
     * The stored value, or null when the key was never stored.
     */
    public String getString(String key) {
        return preferences().getString(key, null);
    }
}
