/*
 * Shows a list of strings as a drop-down below an anchor view, in a dialog pinned to the top of
 * the screen, with a half-transparent black layer over the activity below the anchor. The
 * constructor inflates the list and its adapter and measures a row height. showAsDropDown then
 * adds the layer, builds the dialog on first use through configDialog, places the window at the
 * anchor's bottom and slides the list down. Tapping a row records it as selected and calls
 * dismiss, which slides the list back up before closing the dialog. The dialog's own dismiss
 * listener then removes the layer.
 */
package com.brivelin.base.views.popup;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brivelin.base.R;
import com.brivelin.base.helper.ViewHolder;

import java.util.ArrayList;

public class SelectorPopWindow {
    /**
     * Dim layer added to the activity's content by addMasking and removed by hideLayer when the
     * dialog closes.
     */
    private FrameLayout flBackground;
    private ListView listView;
    private DefaultSelectorAdapter adapter;
    private Dialog popWindow;
    private Window window;
    private WindowManager.LayoutParams lp;
    /**
     * Measured height of the list, used by configDialog as the height of one row.
     */
    private int itemHeight;
    /**
     * Height of the dim layer: display height minus the anchor's bottom edge.
     */
    private int maskHeight;
    private ObjectAnimator showAnim;
    private ObjectAnimator dismissAnim;
    private Activity mContext;
    private ArrayList<String> data;
    private OnItemOnClickListener mOnItemOnClickListener;
    private OnPopupWindowDismissListener mOnPopupWindowDismissListener;// 当popuwindow关闭时的监听事件
    /**
     * Set just before dismiss() closes the dialog, so onDismiss does not notify the listener a
     * second time; showAsDropDown resets it.
     */
    private boolean isFromDismiss = false;
    private View contentView; // listView prnt

    /**
     * Zero means "leave the window size alone" in SetDialogAttr.
     */
    private int mWidght = 0;
    private int mHeight = 0;

    /**
     * 当前选中
     */
    protected int selectPosition = -1;

    /**
     * The items are copied into a new list, so later changes to the caller's list are not seen
     * until setData is called.
     */
    public SelectorPopWindow(Activity context, ArrayList<String> data, View customBottomView) {
        mContext = context;
        this.data = new ArrayList<>();
        this.data.addAll(data);
        initDialog(customBottomView);
        initPopWindow();
        resetPopupWindow();
    }

    /**
     * Starts with an empty list and never measures a row here, so itemHeight stays 0 until setData
     * runs.
     */
    public SelectorPopWindow(Activity context) {
        mContext = context;
        this.data = new ArrayList<>();
        initDialog(null);
        resetPopupWindow();
    }

    private void initDialog(View customBottomView) {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.base_common_selector_list, null);
        listView = contentView
                .findViewById(R.id.window_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnItemOnClickListener != null) {
                    mOnItemOnClickListener.onItemClick(parent, view, position);
                }
                // The listener runs before this line, so getSelectPosition inside the callback
                // still returns the previous selection.
                selectPosition = position; // select
                dismiss();
                adapter.notifyDataSetChanged();
            }
        });


        // An optional caller view is placed under the list in this container.
        FrameLayout customBottomGrp = contentView.findViewById(R.id.custom_bottom_grp);
        if (customBottomView != null) {
            customBottomGrp.addView(customBottomView);
        }

        adapter = new DefaultSelectorAdapter();
        listView.setAdapter(adapter);
    }

    private void resetPopupWindow() {

        listView.setDividerHeight(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            listView.setScrollBarSize(10);
        }
        listView.setBackgroundColor(Color.parseColor("#f4f8fb"));
    }

    /**
     * Unlike the constructor, this keeps the caller's list itself rather than a copy, then
     * re-measures the row height.
     */
    protected void setData(ArrayList<String> data) {
        this.data = data;
        adapter.notifyDataSetChanged();
        initPopWindow();
        resetPopupWindow();
    }

    protected void initPopWindow() {
        getListViewItemHeight();
        contentView.invalidate();
    }

    private void getListViewItemHeight() {
        // Both arguments are MeasureSpec values with UNSPECIFIED mode and size 0, so the list
        // measures at its natural height.
        listView.measure(0, 0);
        this.itemHeight = listView.getMeasuredHeight();
    }

    /**
     * Runs once, from the first show(); the dialog and the layout params lp it stores are reused
     * by later shows and by SetDialogAttr.
     */
    private void configDialog() {
        popWindow = new AlertDialog.Builder(mContext, R.style.base_dialog).create();
        popWindow.setCancelable(true);
        popWindow.show();
        window = popWindow.getWindow();
        window.getDecorView().getLayoutParams();
        lp = window.getAttributes();
        window.setGravity(Gravity.TOP);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // at most six rows are shown; more rows scroll
        if ((this.data.size() + this.listView.getFooterViewsCount()) < 7) {
            // E.g. 4 items, no footers and itemHeight 120 give 480 px; 10 items give 120 × 6 = 720
            // px. Only mHeight is stored here, and SetDialogAttr copies it into lp.
            setPopupWindowHeight(this.itemHeight * (this.data.size() + this.listView.getFooterViewsCount()));
        } else {
            setPopupWindowHeight(this.itemHeight * 6);
        }
        // This applies the width and gravity now; the height is applied later in SetDialogAttr.
        window.setAttributes(lp);
        popWindow.getWindow().setContentView(contentView);
        popWindow.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        popWindow.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // 当PopUwindow关闭时的监听事件
        popWindow.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // The layer is removed on every close, including back key, outside touch and the
                // animated dismiss.
                hideLayer();
                if (!isFromDismiss) {
                    if (mOnPopupWindowDismissListener != null) {
                        mOnPopupWindowDismissListener.popupWindowDismiss();
                    }
                    isFromDismiss = false;
                }
            }
        });
        // 点击返回键PopuWindow消失
        popWindow.setOnKeyListener(new DialogInterface.OnKeyListener() {
            // Every back-key event is consumed and routed through the animated dismiss, so the
            // dialog never closes abruptly on back.
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK: // 按返回键
                        if (null != popWindow && popWindow.isShowing()) {
                            SelectorPopWindow.this.dismiss();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Only a down touch outside the rectangle built from the list's top, width and height
        // dismisses; all other touches return false and are not consumed.
        window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int y = (int) event.getY();
                int x = (int) event.getX();
                int top = contentView.getTop();
                Rect rect = new Rect(0, top, contentView.getWidth(),
                        contentView.getHeight());
                // 如果不在flListView里点击，则dismiss
                if (!rect.contains(x, y)) {
                    if (MotionEvent.ACTION_DOWN == event.getAction()) {
                        dismiss();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Slides the list up by its own height, then closes the dialog when the animation ends. Calls
     * are ignored while either animation runs, and while the list is not showing. The listener is
     * notified as the animation starts, not once the dialog is gone.
     */
    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        if (null == dismissAnim) {
            // Created once with the list height at the first dismiss; later dismisses reuse that
            // distance.
            dismissAnim = ObjectAnimator.ofFloat(contentView, "translationY", 0, -contentView.getHeight());
            dismissAnim.setDuration(300);
        }
        if (dismissAnim.isRunning()) {
            return;
        }
        if (null != showAnim && showAnim.isRunning()) {
            return;
        }
        if (mOnPopupWindowDismissListener != null) {
            mOnPopupWindowDismissListener.popupWindowDismiss();
        }
        dismissAnim.start();
        // Listeners are cleared before adding the new one, so only one end handler closes the
        // dialog, however many times dismiss runs.
        dismissAnim.removeAllListeners();
        dismissAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Must be set before popWindow.dismiss(), because that call triggers onDismiss,
                // which reads this flag.
                isFromDismiss = true;
                popWindow.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    public Dialog getDialog() {
        return popWindow;
    }

    /**
     * False before the first show, since the dialog is created lazily.
     */
    public boolean isShowing() {
        return popWindow != null ? popWindow.isShowing() : false;
    }

    /**
     * show pop below the given view
     */
    public void showAsDropDown(View parent) {
        isFromDismiss = false;
        int[] out = new int[2];
        parent.getLocationInWindow(out);
        // E.g. an anchor at y 200 and 100 px tall on a 1920 px display gives a 1620 px layer below
        // the anchor.
        setMaskingHeight(out[1] + parent.getHeight());
        addMasking();
        show();
        window = popWindow.getWindow();
        WindowManager.LayoutParams lpa = window.getAttributes();
        window.setGravity(Gravity.TOP);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Looks up the platform's status bar height resource so it can be subtracted from the
        // anchor's window position.
        int statuBar = mContext.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        // E.g. anchor bottom at 300 with a 72 px status bar puts the dialog at y 228.
        lpa.y = out[1] + parent.getHeight()
                - mContext.getResources().getDimensionPixelSize(statuBar);
        window.setAttributes(lpa);
        // The content is not laid out yet on the first show, so each show slides from the window's
        // height, which show() set from the rows.
        if (null == showAnim) {
            showAnim = ObjectAnimator.ofFloat(contentView, "translationY", -contentView.getHeight(), 0);
            showAnim.setDuration(300);
        }
        // These guards skip only the slide animation; the dialog and layer have already been shown
        // above.
        if (showAnim.isRunning()) {
            return;
        }
        if (null != dismissAnim && dismissAnim.isRunning()) {
            return;
        }
        showAnim.setFloatValues(-window.getAttributes().height, 0);
        showAnim.start();
    }

    /**
     * Builds the dialog on first use, re-shows it afterwards, then applies the stored size each
     * time.
     */
    private void show() {
        if (popWindow == null) {
            configDialog();
        }
        if (!popWindow.isShowing()) {
            popWindow.show();
        }
        SetDialogAttr();
    }

    private void setPopupWindowHeight(int height) {
        mHeight = height;
    }

    private void setPopupWindowWidth(int width) {
        mWidght = width;
    }

    /**
     * Writes the stored size into the lp taken from the window in configDialog and pushes it back
     * to the window.
     */
    private void SetDialogAttr() {
        if (mWidght != 0) {
            lp.width = mWidght;
        }
        if (mHeight != 0) {
            lp.height = mHeight;
        }
        popWindow.getWindow().setAttributes(lp);
    }

    private void setMaskingHeight(int height) {
        maskHeight = mContext.getWindow().getWindowManager().getDefaultDisplay().getHeight() - height;
    }

    /**
     * The layer sits at the bottom of the activity's content, so it covers only the area below the
     * anchor and leaves the anchor itself undimmed.
     */
    private void addMasking() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, maskHeight);
        layoutParams.gravity = Gravity.BOTTOM;
        flBackground = new FrameLayout(mContext);
        flBackground.setBackgroundColor(mContext.getResources().getColor(R.color.base_000000));
        flBackground.setAlpha(0.5f);
        flBackground.setLayoutParams(layoutParams);
        mContext.getWindow().addContentView(flBackground, layoutParams);
    }

    /**
     * Relies on addMasking having run; showAsDropDown adds the layer before it shows the dialog.
     */
    private void hideLayer() {
        ((ViewGroup) flBackground.getParent()).removeView(flBackground);
    }

    /**
     * Reads the outer data field on each call, so a list swapped in by setData is picked up on the
     * next redraw.
     */
    private class DefaultSelectorAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses recycled row views and inflates only when none is given.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.base_common_selector_list_item, null);
            }
            String item = data.get(position);
            TextView mText = ViewHolder.get(convertView, R.id.item);
            mText.setText(item);
            // The selected row is drawn blue and every other row gray.
            if (position == selectPosition) {
                mText.setTextColor(mContext.getResources().getColor(R.color.base_color_blue));
            } else {
                mText.setTextColor(mContext.getResources().getColor(R.color.base_color_666666));
            }

            return convertView;
        }

    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * No range check is made: -1 or any index past the end leaves no row highlighted.
     */
    public void setSelection(int index) {
        this.selectPosition = index;
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    //-------------- public interface -----------

    public interface OnPopupWindowDismissListener {
        public void popupWindowDismiss();
    }

    public interface OnItemOnClickListener {
        /**
         * Called on a row tap, before the selection changes and before the dismiss animation
         * starts.
         */
        public void onItemClick(AdapterView<?> parent, View view, int position);
    }

    /**
     * PopWindow dismiss listener
     *
     * @param listener
     */
    public void setOnPopupWindowDismissListener(OnPopupWindowDismissListener listener) {
        mOnPopupWindowDismissListener = listener;
    }

    public void setOnItemOnClickListener(OnItemOnClickListener listener) {
        mOnItemOnClickListener = listener;
    }

}
