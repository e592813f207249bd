/*
 * Builds a form row from one inflated layout: a left label, an optional left icon, either a tips
 * text or an input field, a unit label, a red dot, right icons and a bottom line. The constructor
 * inflates the layout into this view and looks up each child. It then styles the children from XML
 * attributes, and setters and getters let callers change the row afterwards. The tips text and the
 * input field take opposite visibility from one attribute, so a freshly built row shows one or the
 * other. Callbacks reach the caller through small listener interfaces that are stored in fields
 * and read when a click, focus change or text change happens.
 */
package com.brivelin.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.brivelin.base.R;
import com.brivelin.base.util.CashierInputFilter;

/**
 * 自定义的每一项的布局
 */
public class CustomRelativeLayout extends RelativeLayout {

    /**
     * Values of the inputType XML attribute read in setAttrs. Each selects an InputType
     * combination, and values 6 and 7 also install a CashierInputFilter. Any other value falls
     * back to plain text.
     */
    private static final int TYPE_INPUT_NORMAL = 0;
    private static final int TYPE_INPUT_NUMBER = 1;
    private static final int TYPE_INPUT_DATE = 2;
    private static final int TYPE_INPUT_PHONE = 3;
    private static final int TYPE_INPUT_PASSWORD = 4;
    private static final int TYPE_INPUT_NUB_DECIMAL = 5;
    private static final int TYPE_NUM_INT_LENTH = 6;
    private static final int TYPE_NUM_FLOAT_LENTH = 7;

    /**
     * Value last passed to setSelectObject. It is compared by reference, so only a different
     * object triggers the change listener.
     */
    private Object mSelectObject;
    private LayoutInflater layoutInflater;
    private View mView;
    private OnSettingItemOnClick onSettingItemOnClick;
    private EditText mEdInput;
    private RelativeLayout mRootLayout;
    /**
     * 是左侧的图标
     */
    private ImageView mLeftIV;
    /**
     * 是点击动作的图标
     */
    private ImageView mRightIV;
    /**
     * 右侧的ImageView
     */
    private ImageView mRightImage;

    private ImageView mIvRedTip;
    private TextView mLeftTextView;
    private TextView mTipsTextView;

    private String mLeftText;
    private int mLeftTextSize;
    private int mLeftTextColor;

    private String mTipsText;
    private int mTipsSize;
    private int mTipsColor;

    private int mEditTextColor;
    private int mLineColor;
    private Drawable mLeftDrawable;
    private Drawable mRightDrawable;
    private Drawable mRightImageDrawable;
    private View mLine;
    private TextView mRedDotTextView;
    private TextView mTvUnit;
    private OnTipsClickListenser mOnTipsClickListener;
    private OnSelectChangeListener mSelectChangeListener;
    /**
     * Code chosen for the right-hand tips. An empty string means nothing has been chosen, as
     * isChosedRightTipsText reports, and the field starts empty.
     */
    private String mRightTipsChosenCode = "";
    private boolean mEditTextEditable = true;
    private boolean mRootLayoutClickable = true;

    public CustomRelativeLayout(Context context) {
        this(context, null);
    }

    /**
     * Inflates and styles the layout; without attributes the defaults apply. initView must run
     * before setAttrs, because setAttrs writes into the views that initView looks up.
     */
    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        setAttrs(context, attrs);
    }

    /**
     * Reads each CustomRelative attribute once and pushes it into the child views found by
     * initView. Sizes arrive as pixel offsets and are turned back into sp before setTextSize,
     * since TextView.setTextSize(float) takes sp; for example, 42 px at a scaled density of 3
     * gives 14 sp. The TypedArray is recycled at the end, so no attribute can be read after that
     * call.
     */
    private void setAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomRelative);
        mLeftText = typedArray.getString(R.styleable.CustomRelative_leftText);
        mLeftTextSize = typedArray.getDimensionPixelOffset(R.styleable.CustomRelative_leftTextSize, (int) context.getResources().getDimension(R.dimen.base_sp_16));
        mLeftTextColor = typedArray.getColor(R.styleable.CustomRelative_leftTextColor, context.getResources().getColor(R.color.base_color_333333));
        mLeftTextView.setText(mLeftText);
        mLeftTextView.setTextColor(mLeftTextColor);
        mLeftTextView.setTextSize(px2sp(context, mLeftTextSize));

        mTipsText = typedArray.getString(R.styleable.CustomRelative_tipsText);

        mTipsSize = typedArray.getDimensionPixelOffset(R.styleable.CustomRelative_tipsTextSize, (int) context.getResources().getDimension(R.dimen.base_sp_14));
        mTipsColor = typedArray.getColor(R.styleable.CustomRelative_tipsTextColor, context.getResources().getColor(R.color.base_color_999999));

        String tips = getResources().getString(R.string.base_please_choose);
        // An unset or empty tipsText falls back to the "please choose" string.
        mTipsTextView.setText(TextUtils.isEmpty(mTipsText) ? tips : mTipsText);
        // The same isShowEdit flag drives the input field below with the opposite result, so right
        // after construction exactly one of the tips text and the input field is visible.
        mTipsTextView.setVisibility((typedArray.getBoolean(R.styleable.CustomRelative_isShowEdit, false)) ? GONE : VISIBLE);
        // The tips color is applied only when the shown text differs from the default prompt, so
        // the prompt keeps the color given in the layout.
        if (!tips.equals(mTipsTextView.getText())){
            mTipsTextView.setTextColor(mTipsColor);
        }
        mTipsTextView.setTextSize(px2sp(context, mTipsSize));
        mLeftDrawable = typedArray.getDrawable(R.styleable.CustomRelative_leftIcon);
        mLeftIV.setImageDrawable(mLeftDrawable);
        boolean isShowLeftIcon = typedArray.getBoolean(R.styleable.CustomRelative_isShowLeftIcon, false);
        mLeftIV.setVisibility(isShowLeftIcon ? VISIBLE : GONE);

        mRightDrawable = typedArray.getDrawable(R.styleable.CustomRelative_rightIcon);
        mRightIV.setImageDrawable(mRightDrawable);
        // The right icon is shown by default, while the left icon and the right image are hidden
        // unless their flags are set.
        boolean isShowRightIcon = typedArray.getBoolean(R.styleable.CustomRelative_isShowRightIcon, true);
        mRightIV.setVisibility(isShowRightIcon ? VISIBLE : GONE);

        mRightImageDrawable = typedArray.getDrawable(R.styleable.CustomRelative_rightImage);
        mRightImage.setImageDrawable(mRightImageDrawable);
        boolean isShowRightImageIcon = typedArray.getBoolean(R.styleable.CustomRelative_isShowRightImage, false);
        mRightImage.setVisibility(isShowRightImageIcon ? VISIBLE : GONE);

        String hint = typedArray.getString(R.styleable.CustomRelative_hintText);
        String tipsWord = getResources().getString(R.string.base_please_input);
        mEdInput.setHint(TextUtils.isEmpty(hint) ? tipsWord : hint);
        mEdInput.setVisibility((typedArray.getBoolean(R.styleable.CustomRelative_isShowEdit, false)) ? VISIBLE : GONE);
        mEditTextColor = typedArray.getColor(R.styleable.CustomRelative_editTextColor, context.getResources().getColor(R.color.base_color_999999));
        mEdInput.setTextColor(mEditTextColor);
        // The input text reuses the tips text size, so the field and the tips text match.
        mEdInput.setTextSize(px2sp(context,mTipsSize));
        int inputType = typedArray.getInt(R.styleable.CustomRelative_inputType, TYPE_INPUT_NORMAL);
        if (inputType == TYPE_INPUT_NORMAL){
            mEdInput.setInputType(InputType.TYPE_CLASS_TEXT);
        }else if (inputType == TYPE_INPUT_NUMBER){
            mEdInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }else if (inputType == TYPE_INPUT_DATE){
            mEdInput.setInputType(InputType.TYPE_CLASS_DATETIME);
        }else if (inputType == TYPE_INPUT_PASSWORD){
            mEdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }else if (inputType == TYPE_INPUT_PHONE){
            mEdInput.setInputType(InputType.TYPE_CLASS_PHONE);
        }else if (inputType == TYPE_INPUT_NUB_DECIMAL){
            mEdInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }else if (inputType == TYPE_NUM_INT_LENTH){
            mEdInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Replaces the field's whole filter array; a later setEditMaxEms call would replace it
            // again.
            InputFilter[] filters = {new CashierInputFilter()};
            mEdInput.setFilters(filters);
        }else if (inputType == TYPE_NUM_FLOAT_LENTH){
            mEdInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            InputFilter[] filters = {new CashierInputFilter()};
            mEdInput.setFilters(filters);
        }else {
            mEdInput.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        String txtUnit = typedArray.getString(R.styleable.CustomRelative_unitText);
        mTvUnit.setText(txtUnit);
        mTvUnit.setVisibility((typedArray.getBoolean(R.styleable.CustomRelative_isShowUnit, false)) ? VISIBLE : GONE);
        mRedDotTextView.setVisibility((typedArray.getBoolean(R.styleable.CustomRelative_isShowRedDot, false)) ? VISIBLE : GONE);

        mLineColor = typedArray.getColor(R.styleable.CustomRelative_lineColor, context.getResources().getColor(R.color.base_color_e8e8e8));
        // The bottom line is shown unless isShowDownLine is set to false.
        mLine.setVisibility(typedArray.getBoolean(R.styleable.CustomRelative_isShowDownLine, true) ? VISIBLE : GONE);
        mLine.setBackgroundColor(mLineColor);

        typedArray.recycle();
    }

    /**
     * Inflating with this as the root attaches the layout's views under this layout and returns
     * this, so findViewById on mView searches them. Both click listeners read their callback field
     * at click time. Callbacks set after construction therefore still take effect, and a null
     * field makes the click do nothing.
     */
    private void initView(final Context context) {
        layoutInflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mView = layoutInflater.inflate(R.layout.base_layout_custom_relative, this);
        mRootLayout = mView.findViewById(R.id.rl_contains);
        mLeftTextView = mView.findViewById(R.id.tv_left_text);
        mIvRedTip = mView.findViewById(R.id.tv_red_tip);
        mTipsTextView = mView.findViewById(R.id.tv_tips);
        mRedDotTextView = mView.findViewById(R.id.tv_red_dot);
        mEdInput = mView.findViewById(R.id.item_et_input);
        mTvUnit = mView.findViewById(R.id.item_unit);
        mLine = mView.findViewById(R.id.tv_item_house_line);
        mRightIV = mView.findViewById(R.id.iv_right);
        mRightImage = mView.findViewById(R.id.image_right);
        mLeftIV = mView.findViewById(R.id.iv_left);
        mRightIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSettingItemOnClick != null) {
                    onSettingItemOnClick.onClick(v);
                }
            }
        });

        mIvRedTip.setOnClickListener(v -> {
            if (mOnTipsClickListener != null) {
                mOnTipsClickListener.onTipsClick();
            }
        });
    }

    public ImageView getRightImageView(){
        return mRightImage;
    }

    public void setEditTextColor(@ColorInt int color){
        mEdInput.setTextColor(color);
    }

    public void setTipsTextColor(@ColorInt int color){
        mTipsTextView.setTextColor(color);
    }

    /**
     * Toggling focusability stops or allows typing without hiding the field. The hint turns darker
     * when editable and lighter grey when not, and the flag is kept in mEditTextEditable.
     */
    public void setEditable(boolean editable){
        mEditTextEditable = editable;
        mEdInput.setFocusable(editable);
        mEdInput.setFocusableInTouchMode(editable);
        if (editable){
            mEdInput.setHintTextColor(Color.parseColor("#99000000"));
        }else{
            mEdInput.setHintTextColor(Color.parseColor("#ff999999"));
        }
    }

    /**
     * Caps the number of characters, not the width in ems, through a LengthFilter. This replaces
     * the whole filter array, so a CashierInputFilter installed for inputType 6 or 7 is dropped.
     * Zero or negative values leave the filters unchanged.
     */
    public void setEditMaxEms(int maxEms){
        if (maxEms<=0){
            return;
        }
        mEdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxEms)});
    }

    public void setEditMinEms(int minEms){
        if (minEms <=0 ){
            return;
        }
        // Sets the field's minimum width in ems; the input filters and the text are left alone.
        mEdInput.setMinEms(minEms);
    }

    /**
     * Takes raw InputType flags and overrides the type chosen from XML; the filters stay as they
     * are.
     */
    public void setEditInputType(int inputType){
        mEdInput.setInputType(inputType);
    }

    public EditText getEditText(){
        return mEdInput;
    }

    /**
     * Only changes the root's clickability and the tips text color: dark when clickable, light
     * grey when not. The input field is untouched.
     */
    public void setRootLayoutClickable(boolean mRootLayoutClickable) {
        this.mRootLayoutClickable = mRootLayoutClickable;
        mRootLayout.setClickable(mRootLayoutClickable);
        if (this.mRootLayoutClickable){
            mTipsTextView.setTextColor(Color.parseColor("#99000000"));
        }else{
            mTipsTextView.setTextColor(Color.parseColor("#ff999999"));
        }
    }

    /**
     * Divides by scaledDensity and rounds to the nearest whole sp before returning it as a float.
     * For example, 40 px at 3.0 gives 13.33 + 0.5 = 13.83, which is cast to 13.
     */
    public float px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * Converts in the other direction; for example, 14 sp at 3.0 gives 42.5, which is truncated to
     * 42.
     */
    public static int sp2px(Context context, float spVal) {
        return (int) (spVal * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public void setOnSettingItemOnClick(OnSettingItemOnClick onSettingItemOnClick) {
        this.onSettingItemOnClick = onSettingItemOnClick;
    }

    /**
     * Unlike setTipsText, this leaves the tips visibility alone, so empty text keeps the view
     * visible.
     */
    public void setSettingData(String tipsText, boolean isShowRedtip) {
        mRedDotTextView.setVisibility(isShowRedtip ? View.VISIBLE : View.GONE);
        mTipsTextView.setText(tipsText);
    }

    public void setShowRedDot(boolean isShowRedtip) {
        mRedDotTextView.setVisibility(isShowRedtip ? View.VISIBLE : View.GONE);
    }

    /**
     * The text is trimmed, so a field holding only spaces yields an empty string.
     */
    public String getEditTextValue() {
        return mEdInput.getText().toString().trim();
    }

    public EditText getEditTextId(){
        return mEdInput;
    }

    /**
     * Null or empty values are ignored, so this method cannot clear the field. The cursor moves to
     * the end of the new text.
     */
    public void setEditTextValue(String value) {
        if (TextUtils.isEmpty(value)){
            return;
        }
        mEdInput.setText(value);
        mEdInput.setSelection(value.length());
    }

    /**
     * Parses the trimmed text. Any failure, including an empty field, returns Integer.MIN_VALUE,
     * so callers test for that value instead of catching an exception.
     */
    public int getEditTextValueInt(){
        try {
            return Integer.valueOf(mEdInput.getText().toString().trim());
        } catch (Exception e) {
            return Integer.MIN_VALUE;
        }
    }

    /**
     * Follows the same pattern, but a failure returns Double.MIN_VALUE, the smallest positive
     * double rather than a negative number. Callers must compare against Double.MIN_VALUE itself.
     */
    public double getEditTextValueDouble(){
        try {
            return Double.valueOf(mEdInput.getText().toString().trim());
        } catch (Exception e) {
            return Double.MIN_VALUE;
        }
    }

    public void setLeftTextView(String text){
        mLeftTextView.setText(text);
    }

    /**
     * Empty or null text hides the tips view, and any other text shows it.
     */
    public void setTipsText(String tipsText){
        mTipsTextView.setVisibility(!TextUtils.isEmpty(tipsText) ? View.VISIBLE : View.GONE);
        mTipsTextView.setText("");
        mTipsTextView.setText(tipsText);
    }

    public TextView getTipsTextView(){
        return mTipsTextView;
    }

    public String getTipsText() {
        return mTipsTextView.getText().toString().trim();
    }

    public void setRightTipsCode(String tipsCode) {
        mRightTipsChosenCode = tipsCode;
    }

    public String getRightTipsCode() {
        return mRightTipsChosenCode;
    }

    /**
     * True once a non-empty code has been set through setRightTipsCode.
     */
    public boolean isChosedRightTipsText() {
        return !TextUtils.isEmpty(mRightTipsChosenCode);
    }

    /**
     * INVISIBLE keeps the red tip's space in the layout, whereas isShowRigntIcon uses GONE and
     * frees the space.
     */
    public void showRedTip(boolean isShow) {
        mIvRedTip.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    public void isShowRigntIcon(boolean isShow) {
        mRightIV.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void showRigntIconDrawable(@DrawableRes int resid) {
        mRightIV.setImageResource(resid);
    }

    public void showRedTipDrawable(@DrawableRes int resid) {
        mIvRedTip.setImageResource(resid);
    }

    /**
     * Routes the listener to the input field rather than to this layout. setEditCompleteListener
     * also sets the field's focus listener, so whichever of the two is called last replaces the
     * other.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        mEdInput.setOnFocusChangeListener(onFocusChangeListener);
    }

    /**
     * Uses reference comparison: passing the same object again does nothing, while an equal but
     * distinct object fires the listener. The listener receives this layout and the new value,
     * which may be null.
     */
    public void setSelectObject(Object object) {
        if (object == mSelectObject) return;
        mSelectObject = object;
        if (mSelectChangeListener != null) {
            mSelectChangeListener.onChange(this, mSelectObject);
        }
    }

    /**
     * The Integer branch unboxes, and the Object return type boxes the value again, so callers get
     * the same value either way.
     */
    public Object getSelectObject() {
        return mSelectObject instanceof Integer ? (int) mSelectObject : mSelectObject;
    }

    public interface OnSelectChangeListener {
        public void onChange(CustomRelativeLayout customRelativeLayout, Object select);
    }

    public void setOnSelectChangeListener(OnSelectChangeListener selectChangeListener) {
        this.mSelectChangeListener = selectChangeListener;
    }

    /**
     * Fires when the field loses focus and passes this layout rather than the EditText. The
     * listener must be non-null, because it is called without a check.
     */
    public void setEditCompleteListener(final OnEditCompleteListener onEditCompleteListener) {
        mEdInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    onEditCompleteListener.editComplete(CustomRelativeLayout.this);
                }
            }
        });
    }

    public interface OnEditCompleteListener {
        public void editComplete(View view);
    }

    public interface OnSettingItemOnClick {
        public void onClick(View view);
    }

    public void setOnTipsClickListenser(OnTipsClickListenser onTipsClickListener) {
        this.mOnTipsClickListener = onTipsClickListener;
    }

    public interface OnTipsClickListenser {
        public void onTipsClick();
    }

    /**
     * Each call adds another watcher instead of replacing the last one, so every earlier listener
     * keeps firing too. afterTextChanged runs both for typed edits and for programmatic setText
     * calls, including setEditTextValue.
     */
    public void setOnTextChangeListenser(final OnTextChangeListenser listener) {
        mEdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) listener.onTextChange();
            }
        });
    }

    public interface OnTextChangeListenser {
        public void onTextChange();
    }

}
