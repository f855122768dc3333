package com.lorrovik.alib.base.interfaces;

import android.content.Intent;

/**
 * Receives the results BaseActivity gets from activities it started for a result.
 */
public interface OnActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
