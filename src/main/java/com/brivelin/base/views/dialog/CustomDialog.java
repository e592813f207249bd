/*
 * Builder collects the title, content, button mode and listeners; create inflates the layout into
 * a new CustomDialog and wires its views. Title, content and the single-button flag are read once
 * in create, so later builder calls don't change a dialog already made. Each click reads the
 * builder's listener field when it happens, so a listener set after create still applies. Each
 * create call makes a fresh dialog.
 */
package com.brivelin.base.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brivelin.base.R;

/**
 * A title, a message and a left (cancel) and right (confirm) button, built by chained calls; each
 * button calls its listener with the dialog.
 */
public class CustomDialog extends Dialog {

    public interface OnLeftClickListener {
        void onLeftClick(Dialog dialog);
    }

    public interface OnRightClickListener {
        void onRightClick(Dialog dialog);
    }

    /**
     * The content view is set only in Builder.create, so a dialog built with this constructor
     * alone has no layout.
     */
    public CustomDialog(Context context) {
        super(context, R.style.base_protocol_dialog);
    }

    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mContent;
        private boolean mSingleButton;
        private OnLeftClickListener mOnLeftClickListener;
        private OnRightClickListener mOnRightClickListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder buildTitle(String title) {
            mTitle = title;
            return this;
        }

        /**
         * With a single button only the right one shows.
         */
        public Builder buildSingleButton(boolean singleButton) {
            mSingleButton = singleButton;
            return this;
        }

        public Builder buildContent(String content) {
            mContent = content;
            return this;
        }

        public Builder setOnLeftClickListener(OnLeftClickListener listener) {
            mOnLeftClickListener = listener;
            return this;
        }

        public Builder setOnRightClickListener(OnRightClickListener listener) {
            mOnRightClickListener = listener;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(mContext);
            dialog.setContentView(R.layout.base_dialog_custom);
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(mTitle);
            ((TextView) dialog.findViewById(R.id.dialog_content)).setText(mContent);
            // GONE rather than INVISIBLE, so the hidden left button takes no room in the layout
            // and gets no clicks.
            View left = dialog.findViewById(R.id.dialog_cancel);
            left.setVisibility(mSingleButton ? View.GONE : View.VISIBLE);
            // Neither button dismisses the dialog. The listener gets the dialog so it can close
            // it, and with no listener a click does nothing.
            left.setOnClickListener(v -> {
                if (mOnLeftClickListener != null) {
                    mOnLeftClickListener.onLeftClick(dialog);
                }
            });
            dialog.findViewById(R.id.dialog_sure).setOnClickListener(v -> {
                if (mOnRightClickListener != null) {
                    mOnRightClickListener.onRightClick(dialog);
                }
            });
            return dialog;
        }
    }
}
