/*
 * Extends ScrollView so that one listener can follow the scroll offset. The framework's
 * onScrollChanged does the usual ScrollView work and then forwards the new and old positions. Only
 * one listener is kept; setting another replaces it.
 */
package com.lorrovik.alib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells a listener each time it scrolls.
 */
public class ObservableScrollView extends ScrollView {

    public interface ScrollChangeListener {
        void onScrollChanged(ObservableScrollView view, int l, int t, int oldl, int oldt);
    }

    /**
     * Null until it is set. It may be set back to null to stop the callbacks.
     */
    private ScrollChangeListener scrollChangeListener;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super runs first, so the view's own handling of the move is done before the listener is
        // told.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
