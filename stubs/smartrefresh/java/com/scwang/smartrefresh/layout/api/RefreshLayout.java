// Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served here): only
// the members the app calls.
package com.scwang.smartrefresh.layout.api;

/** The refresh layout, as its header and footer see it. */
public interface RefreshLayout {
}
