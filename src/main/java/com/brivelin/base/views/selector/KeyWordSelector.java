/*
 * A compound view with a title and an arrow that opens a drop-down list popup. The constructors
 * inflate the layout and prepare a half-turn rotation animator, then apply optional XML attributes
 * for the arrow drawables, default text and divider flag. setData fills the list, chooses the
 * title and creates the popup. Item clicks on the popup update the title and forward the choice,
 * dismissal resets the arrow, and setListener, called only from setData, makes a click toggle the
 * popup.
 */
package com.brivelin.base.views.selector;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivelin.base.R;
import com.brivelin.base.views.popup.SelectorPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc： 关键字选择器
 */

public class KeyWordSelector extends LinearLayout {

    private TextView selectortitle;
    private SelectorPopWindow mSelectorWindow;
    private OnItemOnClickListener mOnItemOnClickListener;
    private OnExpandClickListener mOnExpandClickListener;
    private boolean isShow = true;
    /**
     * Field initializers run before the constructor body, so these defaults exist even without XML
     * attributes; initAttrs may replace them.
     */
    Drawable mDrawableUp = getResources().getDrawable(R.mipmap.base_arrow_blue_up), mDrawableDown = getResources().getDrawable(R.mipmap.base_arrow_black);
    private Rect textRect;
    ImageView selectorimg;
    ObjectAnimator drawableAnim;
    LinearLayout selector;
    OnDismissListener mOnDismissListener;
    /**
     * Passed to the popup; setData appends rather than replaces, so repeated calls accumulate
     * items here.
     */
    private ArrayList<String> data;

    /**
     * Null when no text attribute was given, until an item is picked or setContent is called.
     */
    private String defaultText;

    public KeyWordSelector(Context context) {
        this(context, null);
    }

    public KeyWordSelector(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyWordSelector(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initialized must come first because initAttrs writes to the title and arrow views, which
        // exist only after inflation.
        initialized(context);
        initAttrs(context, attrs);
    }

    private void initialized(Context context) {
        data = new ArrayList<>();
        textRect = new Rect();
        View view = LayoutInflater.from(context).inflate(R.layout.base_common_selector, null);
        selectorimg = view.findViewById(R.id.selector_arrow);
        selectortitle = view.findViewById(R.id.selector_title);
        selector = view.findViewById(R.id.selector);
        addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        initData();
    }

    private void initData() {
        // The rotation always runs from 0 to 180 degrees, so each run ends at the same angle as
        // the initial rotation set below; only the swapped drawable differs.
        drawableAnim = ObjectAnimator.ofFloat(selectorimg, "rotation", 0f, 180f);
        drawableAnim.setDuration(300);
        selectorimg.setImageDrawable(mDrawableUp);
        selectorimg.setRotation(180f);
    }


    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseHouseKeyWordSelector);
        Drawable expandDrawable = a.getDrawable(R.styleable.BaseHouseKeyWordSelector_base_keyword_selector_expand_drawable);
        Drawable unexpandDrawable = a.getDrawable(R.styleable.BaseHouseKeyWordSelector_base_keyword_selector_unexpand_drawable);
        defaultText = a.getString(R.styleable.BaseHouseKeyWordSelector_base_keyword_selector_text);
        isShow = a.getBoolean(R.styleable.BaseHouseKeyWordSelector_base_show_selector_divider, true);
        // The expand drawable is shown while the popup is open and the unexpand one while it is
        // closed; each falls back to a bundled arrow.
        mDrawableDown = expandDrawable == null ? getResources().getDrawable(R.mipmap.base_arrow_black) : expandDrawable;
        mDrawableUp = unexpandDrawable == null ? getResources().getDrawable(R.mipmap.base_arrow_blue_up) : unexpandDrawable;
        selectorimg.setImageDrawable(mDrawableUp);
        selectortitle.setText(TextUtils.isEmpty(defaultText) ? "" : defaultText);
        a.recycle();
    }

    /**
     * Estimates the title width as character count times text size in pixels, e.g. 6 characters at
     * 40px give 240. defaultText must be non-null, which every caller sets just before.
     * getMeasuredWidth returns the width from the last layout pass.
     */
    private void measureText() {
        invalidate();
        int measuredWidth = getMeasuredWidth();
        float size = selectortitle.getTextSize();
        int textLength = (int) (defaultText.length() * size);
        handleFontSize(measuredWidth, textLength, size);
    }

    /**
     * Only the gravity changes: text wider than a non-zero measured width gets CENTER_VERTICAL,
     * e.g. 240 against 200. Anything else gets CENTER, including a width of 0 before the first
     * layout.
     */
    private void handleFontSize(int measuredWidth, int textLength, float fontSize) {
        if (textLength > measuredWidth) {
            if (measuredWidth != 0) {
                selector.setGravity(Gravity.CENTER_VERTICAL);
            } else {
                selector.setGravity(Gravity.CENTER);
            }
        } else {
            selector.setGravity(Gravity.CENTER);
        }
    }

    public void setData(Context context, List<String> list, final View view) {
        if (list != null && list.size() > 0) data.addAll(list);
        // Title priority is defaultText, then the first list item, then "". For example, with no
        // text attribute and ["A","B"], the title becomes "A".
        String title = TextUtils.isEmpty(defaultText) ? list != null && list.size() > 0 ? list.get(0) : "" : defaultText;
        selectortitle.setText(title);
        // Requires an Activity context; anything else throws ClassCastException.
        mSelectorWindow = new SelectorPopWindow(((Activity) context), data, view);
        mSelectorWindow.setOnItemOnClickListener(new SelectorPopWindow.OnItemOnClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position) {
                // Keeping the pick in defaultText lets measureText size it and makes a later
                // setData keep it as the title.
                defaultText = data.get(position);
                selectortitle.setText(data.get(position));
                measureText();
                if (mOnItemOnClickListener != null)
                    mOnItemOnClickListener.onItemClick(parent, view, position, data.get(position));
            }
        });
        mSelectorWindow.setOnPopupWindowDismissListener(new SelectorPopWindow.OnPopupWindowDismissListener() {
            @Override
            public void popupWindowDismiss() {
                if (mOnDismissListener != null)  mOnDismissListener.dismiss();
                selectorimg.setImageDrawable(mDrawableUp);
                drawableAnim.start();
            }
        });
        // Clicks are wired only here, so before setData the selector does not react to taps.
        setListener();
    }

    void setListener(){
        selector.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expand listener hears every click before the popup is toggled.
                if(mOnExpandClickListener != null){
                    mOnExpandClickListener.onClick(v);
                }
                // This returns early when no popup has been created yet.
                if(mSelectorWindow == null)return ;
                if (mSelectorWindow.isShowing()) {
                    mSelectorWindow.dismiss();
                } else {
                    mSelectorWindow.showAsDropDown(v);
                    Dialog dialog = mSelectorWindow.getDialog();
                    // Touching outside then cancels the popup's dialog, when it has one.
                    if (dialog != null) dialog.setCanceledOnTouchOutside(true);
                    selectorimg.setImageDrawable(mDrawableDown);
                    drawableAnim.start();
                }
            }
        });
    }

    public void setOnItemOnClickListener(OnItemOnClickListener listener) {
        mOnItemOnClickListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    /**
     * Receives the chosen string along with its position in the list.
     */
    public interface OnItemOnClickListener {
        void onItemClick(AdapterView<?> adapterView, View view, int position, String s);
    }

    public interface OnDismissListener {
        void dismiss();
    }

    public void dismissPop() {
        // setData must have run, otherwise mSelectorWindow is still null.
        mSelectorWindow.dismiss();
    }

    /**
     * Sets the title directly and rechecks its alignment; the list contents stay unchanged.
     */
    public void setContent(String text) {
        defaultText = text;
        selectortitle.setText(text);
        measureText();
    }


    public interface OnExpandClickListener {
        void onClick(View v);
    }
}
