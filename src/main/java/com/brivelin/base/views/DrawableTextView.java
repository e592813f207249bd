/*
 * A TextView that draws its compound drawables at a fixed size per side instead of their intrinsic
 * size. Sizes come from BaseDrawableTextView attributes or from setDrawableSize, and default to 10
 * dp. The overridden setCompoundDrawablesWithIntrinsicBounds stores the four drawables and bounds
 * each one to its side's size. Because the drawables are stored, a size change later can simply
 * reapply them.
 */
package com.brivelin.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.brivelin.base.BaseApp;
import com.brivelin.base.R;

/**
 * 自定义图片的宽高
 */
public class DrawableTextView extends AppCompatTextView {
    /**
     * Computed once, when the class loads, from BaseApp's context, so that context must be ready
     * before the first DrawableTextView is created; 10 dp at density 2.0 is 20 px.
     */
    private static int DEFAULT_SIZE_VALUE = dp2Px(BaseApp.getContext(), 10);
    /**
     * Side codes for setDrawableSize: left 0, top 1, right 2, bottom 3.
     */
    public static final int POSITION_LEFT = 0;
    public static final int POSITION_TOP = POSITION_LEFT + 1;
    public static final int POSITION_RIGHT = POSITION_LEFT + 2;
    public static final int POSITION_BOTTOM = POSITION_LEFT + 3;
    private int mLeftDrawableWidth = DEFAULT_SIZE_VALUE;
    private int mLeftDrawableHeight = DEFAULT_SIZE_VALUE;
    private int mTopDrawableWidth = DEFAULT_SIZE_VALUE;
    private int mTopDrawableHeight = DEFAULT_SIZE_VALUE;
    private int mRightDrawableWidth = DEFAULT_SIZE_VALUE;
    private int mRightDrawableHeight = DEFAULT_SIZE_VALUE;
    private int mBottomDrawableWidth = DEFAULT_SIZE_VALUE;
    private int mBottomDrawableHeight = DEFAULT_SIZE_VALUE;
    private Drawable mTopDrawable;
    private Drawable mLeftDrawable;
    private Drawable mRightDrawable;
    private Drawable mBottomDrawable;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the attributes actually present are visited, so sides that are not set keep
        // DEFAULT_SIZE_VALUE from the field initializers.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BaseDrawableTextView, defStyleAttr, 0);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            if (index == R.styleable.BaseDrawableTextView_base_drawableWidth_left) {
                mLeftDrawableWidth = typedArray.getDimensionPixelSize(index, DEFAULT_SIZE_VALUE);
            } else if (index == R.styleable.BaseDrawableTextView_base_drawableHeight_left) {
                mLeftDrawableHeight = typedArray.getDimensionPixelSize(index, DEFAULT_SIZE_VALUE);
            } else if (index == R.styleable.BaseDrawableTextView_base_drawableWidth_top) {
                mTopDrawableWidth = typedArray.getDimensionPixelSize(index, DEFAULT_SIZE_VALUE);
            } else if (index == R.styleable.BaseDrawableTextView_base_drawableHeight_top) {
                mTopDrawableHeight = typedArray.getDimensionPixelSize(index, DEFAULT_SIZE_VALUE);
            } else if (index == R.styleable.BaseDrawableTextView_base_drawableWidth_right) {
                mRightDrawableWidth = typedArray.getDimensionPixelSize(index, DEFAULT_SIZE_VALUE);
            } else if (index == R.styleable.BaseDrawableTextView_base_drawableHeight_right) {
                mRightDrawableHeight = typedArray.getDimensionPixelSize(index, DEFAULT_SIZE_VALUE);
            } else if (index == R.styleable.BaseDrawableTextView_base_drawableWidth_bottom) {
                mBottomDrawableWidth = typedArray.getDimensionPixelSize(index, DEFAULT_SIZE_VALUE);
            } else if (index == R.styleable.BaseDrawableTextView_base_drawableHeight_bottom) {
                mBottomDrawableHeight = typedArray.getDimensionPixelSize(index, DEFAULT_SIZE_VALUE);
            }
        }
        typedArray.recycle();
        // Reapplies the stored drawables with the sizes just read.
        setCompoundDrawablesWithIntrinsicBounds(mLeftDrawable, mTopDrawable, mRightDrawable, mBottomDrawable);
    }

    /**
     * Despite its name, this bounds each drawable to the stored size for its side. For example, a
     * left drawable with an intrinsic size of 48x48 px gets bounds 0,0,20,20 when the left size is
     * 20 px. Null sides are skipped and passed on as null.
     */
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@Nullable Drawable leftDrawable, @Nullable Drawable topDrawable,
                                                        @Nullable Drawable rightDrawable, @Nullable Drawable bottomDrawable) {
        mLeftDrawable = leftDrawable;
        mTopDrawable = topDrawable;
        mRightDrawable = rightDrawable;
        mBottomDrawable = bottomDrawable;

        if (leftDrawable != null) leftDrawable.setBounds(0, 0, mLeftDrawableWidth, mLeftDrawableHeight);
        if (rightDrawable != null) rightDrawable.setBounds(0, 0, mRightDrawableWidth, mRightDrawableHeight);
        if (topDrawable != null) topDrawable.setBounds(0, 0, mTopDrawableWidth, mTopDrawableHeight);
        if (bottomDrawable != null) bottomDrawable.setBounds(0, 0, mBottomDrawableWidth, mBottomDrawableHeight);
        setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    /**
     * position:POSITION_LEFT、POSITION_TOP、POSITION_RIGHT、POSITION_BOTTOM
     */
    public void setDrawableSize(int width, int height, int position) {
        // The ifs are independent: a position outside 0 to 3 changes no size but still reapplies
        // the drawables. Width and height are in pixels.
        if (position == POSITION_LEFT) {
            mLeftDrawableWidth = width;
            mLeftDrawableHeight = height;
        }
        if (position == POSITION_TOP) {
            mTopDrawableWidth = width;
            mTopDrawableHeight = height;
        }
        if (position == POSITION_RIGHT) {
            mRightDrawableWidth = width;
            mRightDrawableHeight = height;
        }
        if (position == POSITION_BOTTOM) {
            mBottomDrawableWidth = width;
            mBottomDrawableHeight = height;
        }
        setCompoundDrawablesWithIntrinsicBounds(mLeftDrawable, mTopDrawable, mRightDrawable, mBottomDrawable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * dp转px
     *
     * @param context
     * @param dpVal
     */
    public static int dp2Px(Context context, int dpVal) {
        // The result is truncated, so 10 dp at density 2.75 gives 27.5, returned as 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, context.getResources().getDisplayMetrics());
    }

    /**
     * sp转px
     *
     * @param context
     * @param spVal
     */
    public static int sp2Px(Context context, int spVal) {
        // Same conversion, but it also scales with the user's font size; for example, 14 sp at a
        // scaled density of 3.0 gives 42.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, context.getResources().getDisplayMetrics());
    }
}
