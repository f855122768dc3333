package com.lorrovik.alib.base;

import android.app.Application;

/**
 * Keeps the application so the library's utils can reach a context.
 */
public class BaseApplication extends Application {
    private static BaseApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static BaseApplication getApplication() {
        return application;
    }
}
