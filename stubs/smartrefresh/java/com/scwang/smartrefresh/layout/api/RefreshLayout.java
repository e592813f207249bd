// Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served here): only
// the members the app calls.
package com.scwang.smartrefresh.layout.api;

/** The refresh layout, as its header, footer and listeners see it. */
public interface RefreshLayout {
    /** Ends a refresh: the header shows its finished state, then the layout springs back. */
    RefreshLayout finishRefresh(boolean success);

    /** Ends a load-more the same way, on the footer. */
    RefreshLayout finishLoadMore(boolean success);
}
