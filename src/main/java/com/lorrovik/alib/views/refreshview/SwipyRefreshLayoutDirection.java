/*
 * Names a refresh direction and maps a stored int back to it; getFromInt falls back to BOTH for
 * any value other than 0, 1 or 2.
 */
package com.lorrovik.alib.views.refreshview;

public enum SwipyRefreshLayoutDirection {
    TOP(0), BOTTOM(1), BOTH(2);

    private int mValue;

    private SwipyRefreshLayoutDirection(int val) {
        this.mValue = val;
    }

    public static SwipyRefreshLayoutDirection getFromInt(int value) {
        for (SwipyRefreshLayoutDirection direction : SwipyRefreshLayoutDirection.values()) {
            if (direction.mValue == value) {
                return direction;
            }
        }
        return BOTH;
    }
}
