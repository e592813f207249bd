// Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served here): only
// the members the app calls.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/** Builds the footer of each new refresh layout. */
public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
