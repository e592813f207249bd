/*
 * Provides a pull-to-refresh header for SmartRefreshLayout with a text label, an arrow and a
 * progress bar. onStateChanged switches between an arrow for the pull phases and a spinner for the
 * refresh and load phases. It also turns the arrow from 0 to 180 degrees when a release would
 * start a refresh. onFinish shows a success or failure text and returns a fixed 500.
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
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class CustomRefreshHeader extends InternalAbstract implements RefreshHeader {

    /**
     * Public, non-final statics: reassigning one changes the text of every header at its next
     * state change.
     */
    public static String REFRESH_HEADER_PULLING = "下拉刷新";
    public static String REFRESH_HEADER_RELEASE = "松开更新";
    public static String REFRESH_HEADER_LOADING = "加载中...";
    public static String REFRESH_HEADER_FINISH = "刷新成功";
    public static String REFRESH_HEADER_FAILED = "刷新失败";
    private View mHeaderView;
    private View mFlHeaderContainer;
    private ImageView mIvArrow;
    private ProgressBar mPbLoading;
    private TextView mTitleText;

    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this header, so the returned view is the header itself and the lookups
        // search its children.
        mHeaderView = LayoutInflater.from(context).inflate(R.layout.base_refresh_header, this);
        mFlHeaderContainer = mHeaderView.findViewById(R.id.header_fl_image);
        mIvArrow = mHeaderView.findViewById(R.id.header_iv_image);
        mPbLoading = mHeaderView.findViewById(R.id.header_pb_loading);
        mTitleText = mHeaderView.findViewById(R.id.header_tv_text);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (success) {
            mTitleText.setText(REFRESH_HEADER_FINISH);
        } else {
            mTitleText.setText(REFRESH_HEADER_FAILED);
        }

        // The superclass call still runs, but its return value is dropped and replaced by the
        // constant below.
        super.onFinish(refreshLayout, success);
        return 500;// 延迟500毫秒之后再弹回
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // None and PullDownToRefresh share one branch, which restores the arrow and hides the
        // spinner. Loading, Refreshing and RefreshReleased all show the same "loading" text with
        // the spinner. States not listed leave the views as they are.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mTitleText.setText(REFRESH_HEADER_PULLING);
                mIvArrow.setVisibility(VISIBLE);
                mIvArrow.animate().rotation(0);
                mPbLoading.setVisibility(GONE);
                break;
            case Loading:
                mTitleText.setText(REFRESH_HEADER_LOADING);
                mIvArrow.setVisibility(GONE);
                mPbLoading.setVisibility(VISIBLE);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(REFRESH_HEADER_RELEASE);
                // Only the rotation changes here; the arrow keeps the visibility it had during the
                // pull.
                mIvArrow.animate().rotation(180);
                mPbLoading.setVisibility(GONE);
                break;
            case Refreshing:
            case RefreshReleased:
                mTitleText.setText(REFRESH_HEADER_LOADING);
                mIvArrow.setVisibility(GONE);
                mPbLoading.setVisibility(VISIBLE);
                break;
        }
    }
}
