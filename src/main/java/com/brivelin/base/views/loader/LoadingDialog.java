/*
 * Loading dialog with a spinning indicator and a countdown that closes it after about 30 seconds.
 * All state is static, so each constructor call replaces the dialog and views that every
 * instance's show and cancel act on. show and cancel post their work to the shared Handler. Each
 * message 1 lowers mSeconds by one, writes it to the number view and schedules the next tick a
 * second later; once the count is zero, the dialog is dismissed instead. Closing by tap, back
 * press or cancel() resets the count to 30 and drops pending ticks.
 */
package com.brivelin.base.views.loader;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.brivelin.base.R;

public class LoadingDialog {

    /**
     * Seconds left before the dialog closes itself. show and cancel set it back to 30.
     */
    private static int mSeconds = 30;
    private static TextView mTvLoading;
    private static Animation mRotateAnimation;
    private static Dialog mDialog;
    private static TextView mTvNum;
    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example: show sends the first tick at once, which displays 29; the tick at 29
            // seconds displays 0, and the tick at 30 seconds dismisses. That plain dismiss skips
            // the cancel listener, so mSeconds stays 0 until the next show or cancel.
            if (mSeconds > 0) {
                mSeconds--;
                mTvNum.setText("" + mSeconds);
                mHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                mDialog.dismiss();
            }
        }
    };

    public LoadingDialog(Context context) {
        mDialog = new Dialog(context, R.style.base_style_dialog_loading);
        mDialog.setCancelable(true);
        // With a root given, inflate attaches the layout to that new RelativeLayout and returns
        // it, so v is the wrapper and the layout keeps its layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.base_dialog_loading, new RelativeLayout(context));
        mTvLoading = v.findViewById(R.id.dialog_tv_loading);
        mTvNum = v.findViewById(R.id.dialog_tv_num);
        // 设置动画
        mRotateAnimation = new RotateAnimation(20, 380, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The rotation turns 360 degrees, from 20 to 380, about the view's centre. Each turn lasts
        // 1.5 s, and a repeat count of -1 repeats it without end.
        mRotateAnimation.setDuration(1500);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        mRotateAnimation.setRepeatCount(-1);
        mRotateAnimation.setFillAfter(true);
        mTvLoading.startAnimation(mRotateAnimation);
        // cancel runs the cancel listener, so a tap here also stops the countdown.
        mTvNum.setOnClickListener(v1 -> {
            mDialog.cancel();
        });
        mDialog.setContentView(v);
        // Runs on back press because the dialog is cancelable, stops the countdown and resets the
        // counter so the next show starts from 30.
        mDialog.setOnCancelListener(dialog -> {
            dialog.dismiss();
            mTvNum.setText("");
            mSeconds = 30;
            mHandler.removeMessages(1);
        });
    }

    @UiThread
    public void show() {
        if (mHandler == null) {
            return;
        }
        // Posting runs the body on the handler's thread, after messages already queued there.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A dialog already on screen is closed and shown again, so a repeat call restarts
                // it rather than stacking.
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mDialog.show();
                mSeconds = 30;
                mTvLoading.startAnimation(mRotateAnimation);
                // A countdown still pending from an earlier show is dropped, so only one runs.
                mHandler.removeMessages(1);
                mHandler.sendEmptyMessage(1);
            }
        });
    }

    @UiThread
    public void cancel() {
        if (mHandler == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // dismiss does not fire the cancel listener, so the same reset is repeated here.
                mDialog.dismiss();
                mTvNum.setText("");
                mSeconds = 30;
                mHandler.removeMessages(1);
            }
        });
    }

    /**
     * Same as cancel, including the reset of the counter.
     */
    public void dismiss() {
        cancel();
    }
}
