/*
 * Shows a caller-supplied view in a full-screen popup instead of the base class's drop-down list.
 * setContent builds the popup, wires its dismiss callback to notify the dismiss listener and swing
 * the arrow back, then installs the click handler that toggles the popup. setData is blocked, so
 * setContent must be called before dismiss or any click, since both use the popup it creates.
 */
package com.brivelin.base.views.selector;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivelin.base.views.popup.CustomFullScreenPopWindow;

import java.util.List;

/**
 * @Desc： 关键字选择器
 */

public class FullScreenKeyWordSelector extends KeyWordSelector {

    /**
     * Created by setContent and replaced on each call; null until then.
     */
    private CustomFullScreenPopWindow dialog;

    public FullScreenKeyWordSelector(Context context) {
        super(context);
    }
    public FullScreenKeyWordSelector(Context context, @Nullable AttributeSet attrs) {
        super(context,attrs);
    }
    public FullScreenKeyWordSelector(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    @Override
    @Deprecated
    public void setData(Context context, List<String> list, final View view){
        // List data has no place in this variant; callers are sent to setContent, which takes a
        // ready-made view.
        throw new IllegalArgumentException("请用 @setContent");
    }

    public void dismiss(){
        dialog.dismiss();
    }
    public void setContent(Context context, final View view){
        // The context is cast to Activity, so any other context type throws ClassCastException
        // here.
        dialog = new CustomFullScreenPopWindow(((Activity) context)).addCustomContent(view);
        dialog.setOnPopupWindowDismissListener(new CustomFullScreenPopWindow.OnPopupWindowDismissListener() {
            @Override
            public void popupWindowDismiss() {
                // On every dismissal the closed-state arrow is restored and the half-turn
                // animation replays.
                if (mOnDismissListener != null)mOnDismissListener.dismiss();
                selectorimg.setImageDrawable(mDrawableUp);
                drawableAnim.start();
            }
        });
        setListener();
    }

    @Override
    void setListener(){
        selector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                } else {
                    dialog.showAsDropDown(view);
                    Dialog dialog1 = dialog.getDialog();
                    // Touching outside then cancels the popup's dialog, when it has one.
                    if (dialog1 != null) dialog1.setCanceledOnTouchOutside(true);
                    selectorimg.setImageDrawable(mDrawableDown);
                    drawableAnim.start();
                }
            }
        });
    }
}
