/*
 * Shows an inflated frame as a dialog placed just below an anchor view and stretched to the bottom
 * of the display. The content slides down when shown and up when dismissed. Callers add their view
 * with addCustomContent and then call showAsDropDown. The dialog is created and configured on the
 * first show and reused afterwards. The back key and a touch-down outside the content both go
 * through dismiss, which tells the listener and then closes the dialog when the slide ends.
 * isFromDismiss is shared between dismiss and the dialog's own dismiss listener so the listener is
 * not told twice.
 */
package cn.brivelin.map.widget.custompopwindow;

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

import cn.brivelin.map.R;

public class CustomFullScreenPopWindow {
    /**
     * Stays null until the first show; isShowing and getDialog return false and null until then.
     */
    private Dialog dialogWindow;
    private Activity mContext;
    /**
     * Root inflated once in the constructor; addCustomContent casts it to FrameLayout, so the
     * layout root must be one.
     */
    private View contentView;
    private View content;
    private Window window;
    /**
     * Set to true just before the animated close calls Dialog.dismiss, and reset on each show.
     */
    private boolean isFromDismiss = false;
    /**
     * Both animators are created on first use and reused, with their values reset before every
     * start.
     */
    private ObjectAnimator showAnim;
    private ObjectAnimator dismissAnim;
    private OnPopupWindowDismissListener mOnPopupWindowDismissListener;

    public CustomFullScreenPopWindow(Activity mContext) {
        this.mContext = mContext;
        initDialog();
    }

    void initDialog() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.common_full_screen_selector, null);
    }

    private void configDialog() {
        // The dialog is shown before its window content is set, because AlertDialog installs its
        // own content when first shown and would replace content set earlier.
        dialogWindow = new AlertDialog.Builder(mContext, R.style.full_screen_dialog).create();
        dialogWindow.setCancelable(true);
        dialogWindow.show();
        window = dialogWindow.getWindow();
        window.setContentView(contentView);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialogWindow.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Reached with the flag false only when the dialog closes some other way than
                // through dismiss, so the listener is told here instead.
                if (!isFromDismiss) {
                    if (mOnPopupWindowDismissListener != null)
                        mOnPopupWindowDismissListener.popupWindowDismiss();
                    isFromDismiss = false;
                }
            }
        });
        dialogWindow.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    // Back is always consumed. The key's down and up events both arrive, but the
                    // second call to dismiss returns early because the slide-up is already
                    // running.
                    case KeyEvent.KEYCODE_BACK:
                        if (dialog != null && dialogWindow.isShowing()) {
                            dismiss();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
        window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int y = (int) event.getY();
                int x = (int) event.getX();
                int top = contentView.getTop();
                // The rectangle spans the content's width, from its top down to its height. Only a
                // touch-down outside it dismisses; every other event falls through unhandled.
                Rect contentFrame = new Rect(0, top, contentView.getWidth(), contentView.getHeight());
                if (!contentFrame.contains(x, y)) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        dismiss();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Positions and shows the dialog below the anchor, then slides the content in. Ignored while
     * either animation is running. The content fills the window, which is laid out only after it
     * shows, so the slide starts from the window's height.
     */
    public void showAsDropDown(View view) {
        calculateContentHeight(view);
        isFromDismiss = false;
        if (showAnim == null) {
            showAnim = ObjectAnimator.ofFloat(contentView, "translationY", -contentView.getHeight(), 0);
            showAnim.setDuration(300);
        }
        if (showAnim.isRunning()) {
            return;
        }
        if (dismissAnim != null && dismissAnim.isRunning()) {
            return;
        }
        // Example: with a window height of 1620, the content slides from -1620 to 0.
        showAnim.setFloatValues(-window.getAttributes().height, 0);
        showAnim.start();
    }


    /**
     * Example: an anchor at y 200 with height 100 on a 1920-pixel display gives params.y 300 and
     * height 1620. Gravity TOP makes y an offset from the top edge, and clearing the decor padding
     * lets the content span the full width.
     */
    private void calculateContentHeight(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        show();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.TOP);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 显示在锚点视图下方，占满剩余高度
        params.y = location[1] + view.getHeight();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = mContext.getWindowManager().getDefaultDisplay().getHeight() - (location[1] + view.getHeight());
        window.setAttributes(params);
    }

    /**
     * Each call adds another child to the frame, while content keeps only the last one. Returns
     * this for chaining.
     */
    public CustomFullScreenPopWindow addCustomContent(View view) {
        FrameLayout content = (FrameLayout) contentView;
        this.content = view;
        content.addView(view);
        return this;
    }

    /**
     * The listener is told before the animation starts; the dialog itself closes only when the
     * animation ends. Ignored while either animation is running, and when the dialog is not showing.
     */
    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        // Built on the first dismiss. isShowing is already true here, so window is set.
        if (dismissAnim == null) {
            dismissAnim = ObjectAnimator.ofFloat(contentView, "translationY", 0, -contentView.getHeight());
            dismissAnim.setDuration(300);
        }
        if (dismissAnim.isRunning()) {
            return;
        }
        if (showAnim != null && showAnim.isRunning()) {
            return;
        }
        // The listener is told at once, not when the slide ends.
        if (mOnPopupWindowDismissListener != null)
            mOnPopupWindowDismissListener.popupWindowDismiss();
        dismissAnim.setFloatValues(0, -window.getAttributes().height);
        dismissAnim.start();
        // Old listeners are removed so that repeated dismisses do not stack end callbacks. The
        // listener is added right after start, before the animation can end.
        dismissAnim.removeAllListeners();
        dismissAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Setting the flag before closing stops the dialog's own dismiss listener from
                // notifying a second time.
                isFromDismiss = true;
                dialogWindow.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * On the first call configDialog already shows the dialog, so the check below only shows it on
     * later calls.
     */
    private void show() {
        if (dialogWindow == null) {
            configDialog();
        }
        if (!dialogWindow.isShowing()) {
            dialogWindow.show();
        }
    }

    public void setOnPopupWindowDismissListener(OnPopupWindowDismissListener onPopupWindowDismissListener) {
        mOnPopupWindowDismissListener = onPopupWindowDismissListener;
    }

    public interface OnPopupWindowDismissListener {
        void popupWindowDismiss();
    }

    public boolean isShowing() {
        return dialogWindow != null && dialogWindow.isShowing();
    }

    public Dialog getDialog() {
        return dialogWindow;
    }
}
