// Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served here): only
// the members the app calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Told when a pull on the footer is released past its height. */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
