/*
 * Callers chain setMsg, setType, setPositiveText and setOnClickListener on a new dialog before
 * showing it. The constructor wires both buttons once, and each click reads the listener when it
 * happens, so the listener may be set or replaced after construction.
 */
package com.brivelin.base.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brivelin.base.R;

/**
 * A message with a confirm button; type 1 has only that button, other types also a cancel button.
 * Either button closes the dialog, then tells the listener.
 */
public class AppDialog extends Dialog {

    public interface OnClickListener {
        void onConfirmClick();

        void onCancelClick();
    }

    private final TextView mTvMsg;
    private final TextView mTvCancel;
    private final TextView mTvConfirm;
    private OnClickListener mOnClickListener;

    public AppDialog(Context context) {
        super(context, R.style.base_protocol_dialog);
        setContentView(R.layout.base_dialog_app);
        mTvMsg = findViewById(R.id.dialog_content);
        mTvCancel = findViewById(R.id.dialog_cancel);
        mTvConfirm = findViewById(R.id.dialog_sure);
        // Dismissing first means the listener never has to close the dialog itself; with no
        // listener a click only closes it.
        mTvConfirm.setOnClickListener(v -> {
            dismiss();
            if (mOnClickListener != null) {
                mOnClickListener.onConfirmClick();
            }
        });
        mTvCancel.setOnClickListener(v -> {
            dismiss();
            if (mOnClickListener != null) {
                mOnClickListener.onCancelClick();
            }
        });
    }

    public AppDialog setMsg(String msg) {
        mTvMsg.setText(msg);
        return this;
    }

    /**
     * Only type 1 hides the cancel button; 0, 2 or any other value shows it.
     */
    public AppDialog setType(int type) {
        mTvCancel.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        return this;
    }

    public AppDialog setPositiveText(String text) {
        mTvConfirm.setText(text);
        return this;
    }

    public AppDialog setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
        return this;
    }
}
