// Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served here): only
// the members the app calls.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/** Builds the header of each new refresh layout. */
public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
