/*
 * LinearLayout that inflates a loading layout into itself and switches between a spinning progress
 * bar, a success or fail image, and a line of text. init inflates only when the context is
 * non-null and, if it is an Activity, neither finishing nor destroyed. Otherwise the child view
 * fields stay null, so the show, dismiss and setText methods need a view built from a live
 * context. The show methods make the whole view visible again after dismissLoading hides it.
 */
package com.brivelin.base.views.loader;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.brivelin.base.R;
import com.brivelin.base.helper.LogUtil;

public class LoadingView extends LinearLayout {

    private Context mContext;

    private View mLoadingView;

    private ProgressBar mProgressBar;

    private ImageView mIvImage;

    private TextView mTvText;

    static LoadingView create(Context context) {
        return new LoadingView(context);
    }

    static LoadingView create(Context context, String msg) {
        return new LoadingView(context);
    }

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
            if (mContext == null) {
              return;
            }
            // A wrapped or themed context is not an Activity; the view is inflated for it too.
            Activity activity = mContext instanceof Activity ? (Activity) mContext : null;
            if(activity != null && (activity.isFinishing() || activity.isDestroyed())){
                return;
            }

            // With attach set to true, inflate returns this view, so mLoadingView is this layout,
            // and the later findViewById calls search the same tree.
            mLoadingView = LayoutInflater.from(mContext).inflate(R.layout.base_loading_view, this, true);
            mProgressBar = mLoadingView.findViewById(R.id.pb_loading);
            mIvImage = findViewById(R.id.iv_image);
            mTvText = findViewById(R.id.tv_text);
    }

    /**
     * Shows only the progress bar and hides any success or fail image. The text is left as it is.
     */
    public void showLoading() {
        LogUtil.i("showLoading");
        mLoadingView.setVisibility(View.VISIBLE);
        mIvImage.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void dismissLoading() {
        LogUtil.i("dismissLoading");
        mIvImage.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        // mLoadingView is this view, so the whole view is hidden until a show method makes it
        // visible again.
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * showSuccess and showFail differ only in the image set. Both hide the progress bar so the
     * image replaces it.
     */
    public void showSuccess() {
        mLoadingView.setVisibility(View.VISIBLE);
        mIvImage.setImageResource(R.mipmap.base_load_success);
        mIvImage.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    public void showFail() {
        mLoadingView.setVisibility(View.VISIBLE);
        mIvImage.setImageResource(R.mipmap.base_load_fail);
        mIvImage.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Changes only the text. Visibility is left to the show and dismiss methods.
     */
    public void setText(String text) {
        mTvText.setText(text);
    }

    public void setText(@StringRes int id) {
        mTvText.setText(id);
    }
}
