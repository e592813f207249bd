// Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served here): only
// the members the app calls.
package com.scwang.smartrefresh.layout.constant;

/** The states a refresh layout reports to its header and footer. */
public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshReleased,
    PullUpToLoad, ReleaseToLoad, Loading, LoadReleased
}
