/*
 * Provides a load-more footer for SmartRefreshLayout that shows a text label and an arrow, using
 * the same layout as the header. onStateChanged swaps the text, turns the arrow and shows or hides
 * it as the load gesture moves through its states. onFinish shows a success or failure text. Once
 * setmNoMoreData(true) is called, both methods do nothing, so the "no more data" text stays until
 * the flag is cleared.
 */
package com.brivelin.base.views.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivelin.base.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class CustomRefreshFooter extends InternalAbstract implements RefreshFooter {

    /**
     * These are public, non-final statics read at each state change, so reassigning one changes
     * the text of every footer from then on.
     */
    public static String REFRESH_FOOTER_PULLING = "上拉加载更多";
    public static String REFRESH_FOOTER_RELEASE = "释放立即加载";
    public static String REFRESH_FOOTER_REFRESHING = "正在刷新...";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_FINISH = "加载完成";
    public static String REFRESH_FOOTER_FAILED = "加载失败";
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";
    /**
     * While true, state changes and finish calls leave the footer's views untouched.
     */
    protected boolean mNoMoreData = false;
    private View mHeaderView;
    private View mFlHeaderContainer;
    private ImageView mIvArrow;
    private ProgressBar mPbLoading;
    private TextView mTitleText;

    public CustomRefreshFooter(Context context) {
        this(context, null);
    }

    public CustomRefreshFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the layout to the footer and returns the footer
        // itself, so the lookups below search its children.
        mHeaderView = LayoutInflater.from(context).inflate(R.layout.base_refresh_header, this);
        mFlHeaderContainer = mHeaderView.findViewById(R.id.header_fl_image);
        mIvArrow = mHeaderView.findViewById(R.id.header_iv_image);
        mPbLoading = mHeaderView.findViewById(R.id.header_pb_loading);
        mTitleText = mHeaderView.findViewById(R.id.header_tv_text);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // In no-more-data mode this returns 0 and keeps the current text; otherwise it returns
        // whatever the superclass returns.
        if (mNoMoreData) {
            return 0;
        }
        mTitleText.setText(success ? REFRESH_FOOTER_FINISH : REFRESH_FOOTER_FAILED);
        return super.onFinish(refreshLayout, success);
    }

    public void setmNoMoreData(boolean noMore) {
        // Acts only when the flag actually changes, so repeated calls with the same value do not
        // reset the text.
        if (this.mNoMoreData != noMore) {
            this.mNoMoreData = noMore;
            if (noMore) {
                mTitleText.setText(REFRESH_FOOTER_NOTHING);
                mIvArrow.setVisibility(GONE);
            } else {
                mTitleText.setText(REFRESH_FOOTER_PULLING);
                mIvArrow.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (mNoMoreData) {
            return;
        }
        switch (newState) {
            // None falls through into PullUpToLoad: it makes the arrow visible again and also sets
            // the pulling text and the 180° rotation.
            case None:
                mIvArrow.setVisibility(VISIBLE);
            case PullUpToLoad:
                mTitleText.setText(REFRESH_FOOTER_PULLING);
                // The footer turns the arrow to 180 while pulling and back to 0 at release, the
                // opposite of the header. The progress bar is never shown or hidden by the footer.
                mIvArrow.animate().rotation(180);
                break;
            case Loading:
            case LoadReleased:
                mIvArrow.setVisibility(GONE);
                mTitleText.setText(REFRESH_FOOTER_LOADING);
                break;
            case ReleaseToLoad:
                mTitleText.setText(REFRESH_FOOTER_RELEASE);
                mIvArrow.animate().rotation(0);
                break;
            case Refreshing:
                mTitleText.setText(REFRESH_FOOTER_REFRESHING);
                mIvArrow.setVisibility(GONE);
                break;
        }
    }
}
