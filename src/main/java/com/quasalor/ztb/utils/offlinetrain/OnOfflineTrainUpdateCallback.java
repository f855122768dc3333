/*
 * Declares a single no-argument callback that returns nothing.
 */
package com.quasalor.ztb.utils.offlinetrain;

public interface OnOfflineTrainUpdateCallback {
    void callback();
}
