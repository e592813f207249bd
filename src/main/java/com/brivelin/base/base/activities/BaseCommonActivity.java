package com.brivelin.base.base.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivelin.base.R;

/**
 * A screen with an optional action bar (back button and title) above its layout.
 */
public abstract class BaseCommonActivity extends BaseNewActivity {

    protected View mActionbar;
    protected View mActionBarContainer;
    protected View mActionBarBack;
    protected TextView mActionBarTitle;
    protected View mActionBarShare;
    protected View mActionBarMsg;
    protected View mActionBarFavor;
    protected View mActionBarLine;
    protected TextView mActionBarRightStr;

    /**
     * With an action bar, the layout sits below the bar that initActionBar adds.
     */
    protected boolean hasActionBar() {
        return true;
    }

    protected int getActionBarLayoutResId() {
        return R.layout.base_include_head_common;
    }

    @Override
    protected void onCreateView() {
        if (!hasActionBar()) {
            super.onCreateView();
            return;
        }
        LinearLayout rootView = new LinearLayout(this);
        rootView.setOrientation(LinearLayout.VERTICAL);
        if (getLayoutResId() != 0) {
            getLayoutInflater().inflate(getLayoutResId(), rootView, true);
        }
        setContentView(rootView);
        initActionBar(rootView, getActionBarLayoutResId());
    }

    /**
     * Puts the action bar on top of rootView; its back button goes back and its title is the
     * activity's title.
     */
    protected void initActionBar(ViewGroup rootView, int actionBarLayoutResId) {
        mActionbar = getLayoutInflater().inflate(actionBarLayoutResId, rootView, false);
        rootView.addView(mActionbar, 0);
        mActionBarContainer = mActionbar.findViewById(R.id.actionbar_container);
        mActionBarBack = mActionbar.findViewById(R.id.actionbar_back);
        mActionBarTitle = mActionbar.findViewById(R.id.actionbar_title);
        mActionBarShare = mActionbar.findViewById(R.id.actionbar_share);
        mActionBarMsg = mActionbar.findViewById(R.id.actionbar_msg);
        mActionBarFavor = mActionbar.findViewById(R.id.actionbar_favor);
        mActionBarLine = mActionbar.findViewById(R.id.actionbar_line);
        mActionBarRightStr = mActionbar.findViewById(R.id.action_right_str);
        mActionBarBack.setOnClickListener(v -> onBackPressed());
        mActionBarTitle.setText(getTitle());
    }
}
