// Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served here): only
// the members the app calls.
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer moves while pulled: Translate moves it with the content. */
public enum SpinnerStyle {
    Translate
}
