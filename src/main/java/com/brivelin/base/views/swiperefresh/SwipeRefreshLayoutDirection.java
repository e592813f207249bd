/*
 * Refresh directions, each tied to an int code; getFromInt resolves a code to its direction.
 */
package com.brivelin.base.views.swiperefresh;

public enum SwipeRefreshLayoutDirection {
    TOP(0), BOTTOM(1), BOTH(2);

    private int mValue;

    SwipeRefreshLayoutDirection(int value) {
        mValue = value;
    }

    public static SwipeRefreshLayoutDirection getFromInt(int value) {
        for (SwipeRefreshLayoutDirection direction : SwipeRefreshLayoutDirection.values()) {
            if (direction.mValue == value) {
                return direction;
            }
        }
        // Unknown codes, e.g. 5, resolve to BOTH instead of failing.
        return BOTH;
    }


}
