/*
 * Callback run each time the shared news notice data changes.
 */
package com.quasalor.ztb.utils.newsnotice;

public interface OnNewsNoticeUpdateListener {
    public void onNewsNoticeUpdate();
}
