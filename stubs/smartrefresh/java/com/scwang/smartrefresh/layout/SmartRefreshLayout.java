// Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served here): only
// the members the app calls. A layout made from XML gets the header and footer that the default
// creators build; pulling is not rebuilt, as nothing in the app lays one out.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (sHeaderCreator != null) {
            addView(sHeaderCreator.createRefreshHeader(context, this).getView());
        }
        if (sFooterCreator != null) {
            addView(sFooterCreator.createRefreshFooter(context, this).getView());
        }
    }
}
