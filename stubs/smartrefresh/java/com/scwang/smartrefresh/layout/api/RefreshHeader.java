// Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served here): only
// the members the app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** The view a refresh layout shows at its header. */
public interface RefreshHeader {
    View getView();
}
