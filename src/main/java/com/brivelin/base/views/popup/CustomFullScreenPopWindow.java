/*
 * Shows a dropdown-style panel in a dialog window placed just under an anchor view. A
 * half-transparent black layer is added to the activity's own content to dim the screen below the
 * anchor. showAsDropDown measures the anchor, adds that layer, builds and shows the dialog on
 * first use, sizes its window to the rest of the display and slides the inflated frame in from
 * above. dismiss slides the frame back up and closes the dialog when the slide ends. Every close
 * removes the layer; the listener is told either by dismiss as its slide starts or, when the
 * dialog closes another way, by the dialog's dismiss callback.
 */
package com.brivelin.base.views.popup;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.brivelin.base.R;

public class CustomFullScreenPopWindow {

    private Activity mContext;
    private View contentView;
    private Window window;
    private OnPopupWindowDismissListener mOnPopupWindowDismissListener;
    //蒙层
    private FrameLayout flBackground;
    private Dialog dialogWindow;
    /**
     * Height of the dim layer: display height minus the anchor's bottom edge in its window.
     */
    private int maskHeight;
    //决定弹框动画
    private ObjectAnimator showAnim;
    private ObjectAnimator dismissAnim;
    private View content;
    /**
     * Set just before the animated close ends the dialog, so the dialog's dismiss callback knows
     * the listener was already told; cleared again at each showAsDropDown.
     */
    private boolean isFromDismiss = false;

    public CustomFullScreenPopWindow(Activity mContext) {
        this.mContext = mContext;
        initDialog();
    }


    /**
     * The frame is inflated at construction so custom content can be added before the first show.
     */
    void initDialog() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.base_common_full_screen_selector, null);
    }

    private void configDialog() {
        dialogWindow = new AlertDialog.Builder(mContext, R.style.base_dialog).create();
        dialogWindow.setCancelable(true);
        // The dialog is first shown here, before its window gets the content view and flags;
        // show() only reshows it after later closes.
        dialogWindow.show();
        window = dialogWindow.getWindow();
        window.setContentView(contentView);
        // Clearing these flags lets the dialog take focus and work with the soft keyboard, while
        // the soft input mode below keeps the keyboard hidden when the window opens.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        dialogWindow.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideLayer();
                // False when the dialog closed other than by the animated dismiss, for example
                // through getDialog(), so the listener has not been told yet.
                if (!isFromDismiss) {
                    if (mOnPopupWindowDismissListener != null) {
                        mOnPopupWindowDismissListener.popupWindowDismiss();
                    }
                    isFromDismiss = false;
                }
            }
        });

        dialogWindow.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Both the down and up events of Back reach here; a second call while the
                    // slide runs returns at dismiss's running-animation guard.
                    if (dialog != null && dialogWindow.isShowing()) {
                        dismiss();
                    }
                    return true;
                }
                return false;
            }
        });

        window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int y = (int) event.getY();
                int x = (int) event.getX();
                int top = contentView.getTop();
                // The rect spans from the content's top down to its height, in decor view
                // coordinates; a press outside it, e.g. at y 1600 when the content is 1500 high
                // with top 0, closes the panel.
                Rect rect = new Rect(0, top, contentView.getWidth(), contentView.getHeight());
                if (!rect.contains(x, y) && event.getAction() == MotionEvent.ACTION_DOWN) {
                    dismiss();
                    return true;
                }

                return false;
            }
        });
    }


    /**
     * Shows the dialog below the anchor view, then slides the content down from the window's
     * height above to 0 over 300 ms (the content fills the window, which is laid out only after it
     * shows). A tap is ignored while either animation is running.
     */
    public void showAsDropDown(View view) {
        calculateContentHeight(view);
        isFromDismiss = false;
        if (showAnim == null) {
            showAnim = ObjectAnimator.ofFloat(contentView, "translationY", -contentView.getHeight(), 0);
            showAnim.setDuration(300);
        }
        if (showAnim.isRunning()) return;
        if (dismissAnim != null && dismissAnim.isRunning()) return;
        // Reads the window height set in calculateContentHeight, so the slide starts fully above
        // its final place.
        showAnim.setFloatValues(-window.getAttributes().height, 0);
        showAnim.start();
    }


    private void calculateContentHeight(View view) {
        int location[] = new int[2];
        view.getLocationInWindow(location);
        setMaskingHeight(location[1] + view.getHeight());
        addMasking();
        // show() builds the dialog on first use, so window is set before its attributes are read
        // below.
        show();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.TOP);
        window.getDecorView().setPadding(0, 0, 0, 0);
        int statusBars = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Example: anchor top at 200 in its window and 100 high gives a bottom of 300; with a 60
        // px status bar y is 240, and on a 2000 px display the window is 2000 - 300 - 10 = 1690
        // high while the dim layer is 1700.
        layoutParams.y = location[1] + view.getHeight() - mContext.getResources().getDimensionPixelSize(statusBars);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = mContext.getWindowManager().getDefaultDisplay().getHeight()
                - (location[1] + view.getHeight()) - 10;
        window.setAttributes(layoutParams);
    }


    public CustomFullScreenPopWindow addCustomContent(View content) {
        // The inflated layout's root must be a FrameLayout or this cast fails; added views stack
        // in the order they are added.
        FrameLayout frameLayout = (FrameLayout) contentView;
        this.content = content;
        frameLayout.addView(content);
        return this;
    }

    private void setMaskingHeight(int height) {
        maskHeight = mContext.getWindow().getWindowManager().getDefaultDisplay().getHeight() - height;
    }

    private void addMasking() {
        FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, maskHeight);
        flParams.gravity = Gravity.BOTTOM;
        flBackground = new FrameLayout(mContext);
        flBackground.setBackgroundColor(mContext.getResources().getColor(R.color.base_000000));
        flBackground.setAlpha(0.5f);
        flBackground.setLayoutParams(flParams);
        // Added to the activity's content, not the dialog, so it dims the screen below the anchor
        // behind the dialog window; a new layer is created for each show.
        mContext.getWindow().addContentView(flBackground, flParams);
    }

    /**
     * Runs from the dialog's dismiss callback on every close.
     */
    private void hideLayer() {
        ((ViewGroup) flBackground.getParent()).removeView(flBackground);
    }


    public void dismiss() {
        // Nothing to close before the first show or once closed.
        if (!isShowing()) return;
        if (dismissAnim == null) {
            // The end value uses the content height at the first dismiss and is kept for later
            // ones.
            dismissAnim = ObjectAnimator.ofFloat(contentView, "translationY", 0, -contentView.getHeight());
            dismissAnim.setDuration(300);
        }
        if (dismissAnim.isRunning()) return;
        if (showAnim != null && showAnim.isRunning()) return;
        // The listener is told as the slide starts, before the dialog actually closes.
        if (mOnPopupWindowDismissListener != null) {
            mOnPopupWindowDismissListener.popupWindowDismiss();
        }
        dismissAnim.start();
        // Listeners are replaced so exactly one end handler is attached; the end fires later, so
        // attaching it after start still catches it.
        dismissAnim.removeAllListeners();
        dismissAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Set before dismissing so the dialog's dismiss callback skips a second listener
                // notice.
                isFromDismiss = true;
                dialogWindow.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    private void show() {
        // On first use configDialog already shows the dialog; later calls reshow it after a close.
        if (dialogWindow == null) {
            configDialog();
        }
        if (!dialogWindow.isShowing()) {
            dialogWindow.show();
        }
    }

    public interface OnPopupWindowDismissListener {
        void popupWindowDismiss();
    }

    public void setOnPopupWindowDismissListener(OnPopupWindowDismissListener mOnPopupWindowDismissListener) {
        this.mOnPopupWindowDismissListener = mOnPopupWindowDismissListener;
    }

    public boolean isShowing() {
        // False before the first show, since the dialog is created only then.
        return dialogWindow != null && dialogWindow.isShowing();
    }


    /**
     * Null until the first showAsDropDown.
     */
    public Dialog getDialog() {
        return dialogWindow;
    }
}
