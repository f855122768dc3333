/*
 * Callback that OnlineTrainUtil fires when its cached training data changes.
 */
package com.quasalor.ztb.utils.onlinetrain.train;

public interface OnOnlineTrainUpdateListener {
    void onOnlineTrainUpdate();
}
