/*
 * Shows loading dialogs over an Activity and cancels them together. showLoading keeps the Activity
 * in a soft reference. It then builds a themed AppCompatDialog that holds a LoadingView with
 * optional text, centres it, records it in the list and shows it. stopLoading cancels every
 * recorded dialog and empties the list, but only while the remembered Activity is still reachable
 * and neither finishing nor destroyed.
 */
package com.brivelin.base.views.loader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.brivelin.base.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

// 简单加载框
public class LatteLoader {

    private SoftReference<Activity> mSoftReference = null;

    /**
     * Each dialog shown is appended; stopLoading cancels them all and empties the list.
     */
    private final ArrayList<AppCompatDialog> LOADERS = new ArrayList<>();

    /**
     * Whether a touch outside a dialog cancels it. The no-argument constructor sets it to true.
     */
    private boolean mCanceledOutSide = false;

    public LatteLoader(boolean canceledOutSide) {
        mCanceledOutSide = canceledOutSide;
    }

    public LatteLoader(){
        this(true);
    }

    public void showLoading (Context context) {
        showLoading(context, null);
    }

    public void showLoading(Context context, String msg) {
        // The reference is replaced on each call, so stopLoading checks only the Activity passed
        // to the latest showLoading.
        mSoftReference = new SoftReference<Activity>((Activity) context);

        if (mSoftReference == null
                && mSoftReference.get() == null
                && mSoftReference.get().isFinishing()
                && mSoftReference.get().isDestroyed()) {
            return;
        }
        // No dialog is built for an Activity that is already finishing or destroyed.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        final AppCompatDialog dialog = new AppCompatDialog(context, R.style.base_av_dialog);
        dialog.setCanceledOnTouchOutside(mCanceledOutSide);
        final LoadingView loadingView = LoadingView.create(context);
        if (!TextUtils.isEmpty(msg)) {
            loadingView.setText(msg);
        }
        dialog.setContentView(loadingView);
        final Window window = dialog.getWindow();
        if (window != null) {
            final WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
        }
        // The dialog is recorded before it is shown, so stopLoading can cancel it even if showing
        // is skipped.
        LOADERS.add(dialog);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private boolean activityIsGc() {
        return mSoftReference == null
                || mSoftReference.get() == null
                || mSoftReference.get().isFinishing()
                || mSoftReference.get().isDestroyed();
    }

    /**
     * If the latest Activity is cleared, finishing or destroyed, this returns without cancelling
     * anything and the list keeps its dialogs.
     */
    public void stopLoading() {
        if (mSoftReference == null
                || mSoftReference.get() == null
                || mSoftReference.get().isFinishing()
                || mSoftReference.get().isDestroyed()) {
            return;
        }
        for (AppCompatDialog dialog : LOADERS) {
            if (dialog != null) {
                dialog.cancel();
            }
        }
        LOADERS.clear();
    }

    /**
     * Hands out the live list itself, so a caller's changes alter what stopLoading cancels.
     */
    public List<AppCompatDialog> getLoadingDialog() {
        return LOADERS;
    }
}
