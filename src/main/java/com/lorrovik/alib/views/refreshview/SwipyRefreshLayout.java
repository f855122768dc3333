/*
 * Adapts the support library's no-argument refresh callback into one that carries a direction, so
 * callers receive a direction value with each refresh.
 */
package com.lorrovik.alib.views.refreshview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh from the top: the support SwipeRefreshLayout, whose refreshes are reported
 * with the direction TOP.
 */
public class SwipyRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener must not be null, because the wrapper calls it without a check when a pull
     * starts a refresh. Each call replaces the listener set before.
     */
    public void setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The direction is always TOP, because the base layout only pulls from the top.
                listener.onRefresh(SwipyRefreshLayoutDirection.TOP);
            }
        });
    }
}
