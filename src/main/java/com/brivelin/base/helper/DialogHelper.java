/*
 * Static helpers for user messages: a single-button AppDialog, a two-button CustomDialog whose
 * right button also closes the calling activity, and toasts passed through to ToastUtil. The
 * dialog helpers return without showing anything unless the context is an Activity that is neither
 * finishing nor destroyed, since such an activity has no usable window for a dialog.
 */
package com.brivelin.base.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.brivelin.base.R;
import com.brivelin.base.util.ToastUtil;
import com.brivelin.base.views.AppDialog;
import com.brivelin.base.views.dialog.CustomDialog;

/**
 * 弹窗与提示工具类
 * */
public class DialogHelper {

    public static void showAppDialog(Context context, String msg){
        if (context != null && context instanceof Activity){
            Activity activity = (Activity) context;
            // An empty or null message also suppresses the dialog here, unlike
            // showDoubleButtonDialog.
            if (activity.isFinishing() || activity.isDestroyed() || TextUtils.isEmpty(msg)){
                return;
            }
            // Type 1 with the "know" string as the only button label.
            AppDialog dialog = new AppDialog(context).setMsg(msg)
                    .setType(1)
                    .setPositiveText(context.getString(R.string.base_know));
            dialog.setMsg(msg);
            if (!dialog.isShowing()){
                dialog.show();
            }
        }
    }


    public static void showDoubleButtonDialog(Context context ,String title, String message){
        if (context != null && context instanceof Activity){
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()){
                return;
            }
        }else {
            return;
        }
        // 基础弹框类CustomDialog，采用链式调用
        Dialog dialog = new CustomDialog.Builder(context)
                .buildTitle(title)
                .buildSingleButton(false)
                .buildContent(message)
                .setOnLeftClickListener(new CustomDialog.OnLeftClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setOnRightClickListener(new CustomDialog.OnRightClickListener() {
                    @Override
                    public void onRightClick(Dialog dialog) {
                        // The right button dismisses and then finishes the activity passed in; the
                        // left button only dismisses.
                        dialog.dismiss();
                        ((Activity)context).finish();
                    }
                }).create();
        if (!dialog.isShowing()){
            dialog.show();
        }
    }

    public static void showToast(String content){
        ToastUtil.show(content);
    }


    public static void showToast(Context context, String content){
        ToastUtil.show(context, content);
    }

    public static void showSingleDialog(Context context, String content){
        // Same checks as showAppDialog, so an empty content string shows nothing.
        showAppDialog(context, content);
    }
    
}
