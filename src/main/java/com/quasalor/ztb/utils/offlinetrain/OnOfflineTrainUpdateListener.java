/*
 * Declares a single no-argument listener method that returns nothing.
 */
package com.quasalor.ztb.utils.offlinetrain;

public interface OnOfflineTrainUpdateListener {
    void onOfflineTrainUpdate();
}
