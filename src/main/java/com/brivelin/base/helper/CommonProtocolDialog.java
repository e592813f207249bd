/*
 * Shows an agreement text with a checkbox that must be ticked before the confirm button proceeds.
 * The Builder collects the title, text, button labels, listeners and content height, and create()
 * inflates the layout, wires the views and returns the dialog. The Builder itself listens to the
 * checkbox and tracks its state in mHasChecked. setProtocolDesc and setDialogTitle write straight
 * to views that exist only after create() has run.
 */
package com.brivelin.base.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.brivelin.base.R;
import com.brivelin.base.util.ToastUtil;

public class CommonProtocolDialog extends Dialog {
    
    public CommonProtocolDialog(@NonNull Context context) {
        super(context);
    }
    
    public CommonProtocolDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }
    
    protected CommonProtocolDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    
    public static class Builder implements CompoundButton.OnCheckedChangeListener {
        private TextView dialogTitle;
        private TextView dialogProtocolDesc;
        private Button   mBtnClose;
        private Button   mBtnSure;
    
        private       Context               mContext;
        private       CommonProtocolDialog  mDialog;
        private       View                  mLayout;
        private DialogInterface.OnClickListener onPositiveButtonClickListener;
        private DialogInterface.OnClickListener onNegativeButtonClickListener;
        private String                        mTitle;
        private String mProtocolDesc;
        private String mLeftText;
        private String mRightText;
        private CheckBox     mCbCheck;
        private ScrollView mScrollView;
        /**
         * Mirrors the checkbox state; the negative button resets it to false.
         */
        private boolean    mHasChecked = false;
        /**
         * Height of the scrolling content in pixels, taken from the base_px_230 dimension unless
         * setContentHeight is called before create().
         */
        private int        height      ;
        
        public Builder(Context context) {
            this.mContext = context;
            height = context.getResources().getDimensionPixelSize(R.dimen.base_px_230);
        }
    
        public Builder buildTitle(String s) {
            this.mTitle = s;
            return this;
        }
    
        public Builder buildProtocolDesc(String s) {
            this.mProtocolDesc = s;
            return this;
        }
    
        public Builder setNegativeText(String s) {
            this.mLeftText = s;
            return this;
        }
    
        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            onNegativeButtonClickListener = listener;
            return this;
        }
    
        public Builder setPositiveText(String s) {
            this.mRightText = s;
            return this;
        }
    
        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            onPositiveButtonClickListener = listener;
            return this;
        }
    
        public Builder setContentHeight(int height){
            // Used only inside create(), so calling this after create() changes nothing on screen.
            this.height = height;
            return this;
        }
    
        public CommonProtocolDialog create() {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mDialog = new CommonProtocolDialog(mContext, R.style.base_protocol_dialog);
            mLayout = inflater.inflate(R.layout.base_dialog_common_protocol, null);
            
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mBtnClose = mLayout.findViewById(R.id.dialog_cancel);
            mBtnSure = mLayout.findViewById(R.id.dialog_sure);
            mCbCheck = mLayout.findViewById(R.id.protocol_check);
            dialogTitle = mLayout.findViewById(R.id.dialog_title);
            dialogProtocolDesc = mLayout.findViewById(R.id.dialog_update_tv_desc);
            mScrollView = mLayout.findViewById(R.id.content_scroll);
            // Fixes the scroll view at full width and `height` pixels, so the text area keeps that
            // height whatever the length of the text.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            mScrollView.setLayoutParams(params);
            mCbCheck.setOnCheckedChangeListener(this);
            // TextUtils.isEmpty treats null and "" alike; in both cases the layout's own text
            // stays.
            if (!TextUtils.isEmpty(mTitle)){
                dialogTitle.setText(mTitle);
            }
            if (!TextUtils.isEmpty(mProtocolDesc)){
                dialogProtocolDesc.setText(mProtocolDesc);
            }
            if (!TextUtils.isEmpty(mLeftText)){
                mBtnClose.setText(mLeftText);
            }
            if (!TextUtils.isEmpty(mRightText)){
                mBtnSure.setText(mRightText);
            }
            // The listener runs before dismiss(), receiving the dialog and BUTTON_NEGATIVE.
            mBtnClose.setOnClickListener((View v) -> {
                mHasChecked = false ;
                if (onNegativeButtonClickListener != null) {
                    onNegativeButtonClickListener.onClick(mDialog, DialogInterface.BUTTON_NEGATIVE);
                }
                mDialog.dismiss();
            });
            
            // setOnClickListener makes the button clickable, so it can be pressed before any check
            // change; while unchecked, this guard shows a toast and keeps the dialog open.
            mBtnSure.setOnClickListener((View v) -> {
                if (!mHasChecked) {
                    ToastUtil.show("请同意以上协议内容");
                    return;
                }
                mHasChecked = true;
                if (onPositiveButtonClickListener != null) {
                    onPositiveButtonClickListener.onClick(mDialog, DialogInterface.BUTTON_POSITIVE);
                }
                mDialog.dismiss();
            });
            mDialog.setContentView(mLayout);
            return mDialog;
        }
    
        /**
         * 设置协议内容
         *
         * @param protocolDesc
         * @return
         */
        public Builder setProtocolDesc(String protocolDesc) {
            // dialogProtocolDesc is assigned only in create(), so this must be called after it.
            dialogProtocolDesc.setText(protocolDesc);
            return this;
        }
    
        /**
         * 设置标题
         *
         * @param title
         * @return
         */
        public Builder setDialogTitle(String title) {
            // dialogTitle is assigned only in create(), so this must be called after it.
            dialogTitle.setText(title);
            return this;
        }
    
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking also makes the confirm button unclickable and grey; checking turns it
            // clickable and blue.
            mHasChecked = isChecked;
            mBtnSure.setClickable(isChecked);
            mBtnSure.setBackgroundResource(isChecked ?R.drawable.base_shape_button_bg_blue: R.drawable.base_shape_button_bg_gray);
        }
    }
}
