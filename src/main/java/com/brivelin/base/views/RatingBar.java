/*
 * A horizontal row of star images whose fill reflects a fractional rating and can optionally be
 * changed by tapping. The constructor reads size, spacing, count, drawables, step mode and click
 * flags from BaseRatingBar attributes, adds one ImageView per star, and shows the initial rating
 * through setStar. setStar is the single place that stores the rating, repaints every star and
 * tells the listener; the tap handler derives the next rating from the stored value and the tapped
 * child's position. The drawable and step setters change only what later setStar calls or taps
 * use.
 */
package com.brivelin.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivelin.base.R;

import java.math.BigDecimal;

public class RatingBar extends LinearLayout {
    private Drawable starFillDrawable;
    private Drawable starHalfDrawable;
    private Drawable starEmptyDrawable;
    private float starImageSize;
    private float starPadding;
    /**
     * Current rating, e.g. 3.5 for three full stars and one half star; kept in step with the
     * images by setStar.
     */
    private float starStep;
    private int starCount;

    private StepSize stepSize;
    private OnRatingChangeListener onRatingChangeListener;

    private boolean mClickable;//是否可点击
    /**
     * In Full mode, stops a tap on the first star from clearing it when it is the only lit star.
     */
    private boolean keepOneStar = true;

    public void setKeepOneStar(boolean keepOneStar) {
        this.keepOneStar = keepOneStar;
    }
    public enum StepSize {
        Half(0), Full(1);

        int step;

        StepSize(int step) {
            this.step = step;
        }

        /**
         * Maps the stepSize attribute: 0 gives Half, 1 gives Full, any other value throws
         * IllegalArgumentException.
         */
        public static StepSize fromStep(int step) {
            for (StepSize stepSize : StepSize.values()) {
                if (stepSize.step == step) {
                    return stepSize;
                }
            }
            throw new IllegalArgumentException();
        }
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseRatingBar);
        // Attribute defaults are raw pixel values: 20 for star size and 5 for spacing.
        starImageSize = typedArray.getDimension(R.styleable.BaseRatingBar_base_starImageSize, 20);
        starPadding = typedArray.getDimension(R.styleable.BaseRatingBar_base_starPadding, 5);
        starStep = typedArray.getFloat(R.styleable.BaseRatingBar_base_starStep, 0);
        stepSize = StepSize.fromStep(typedArray.getInt(R.styleable.BaseRatingBar_base_stepSize, 1));
        starCount = typedArray.getInteger(R.styleable.BaseRatingBar_base_starCount, 5);
        starEmptyDrawable = typedArray.getDrawable(R.styleable.BaseRatingBar_base_starEmpty);
        starFillDrawable = typedArray.getDrawable(R.styleable.BaseRatingBar_base_starFill);
        starHalfDrawable = typedArray.getDrawable(R.styleable.BaseRatingBar_base_starHalf);
        mClickable = typedArray.getBoolean(R.styleable.BaseRatingBar_base_clickable, false);
        keepOneStar = typedArray.getBoolean(R.styleable.BaseRatingBar_base_keepOneStar, true);
        typedArray.recycle();
        for (int i = 0; i < starCount; i++) {
            ImageView imageView = getStarImageView();
            imageView.setImageDrawable(starEmptyDrawable);
            imageView.setOnClickListener(v -> {
                //如果能点击
                if (mClickable){
                    // index becomes the position of the last lit star: the whole part of the
                    // rating, less one when the rating has no fraction. E.g. 3.0 gives 2 and 2.5
                    // gives 2 (the half star); 0 gives -1, so any tap counts as beyond it.
                    float starStep = RatingBar.this.starStep;
                    int index = (int) starStep;
                    if (new BigDecimal(Float.toString(starStep)).subtract(new BigDecimal(Integer.toString(index))).floatValue() == 0) {
                        index--;
                    }
                    // Tapping past the last lit star, or before it, sets the rating to that star's
                    // 1-based position.
                    if (this.indexOfChild(v) > index) {
                        setStar(this.indexOfChild(v) + 1);
                    } else if (this.indexOfChild(v) == index) {
                        // In Full mode a tap on the last lit star clears it when it shows the fill
                        // drawable, lowering the rating by one; Half mode sets the rating to the
                        // star's position, turning a half star full.
                        if (stepSize == StepSize.Full) {
                            //如果只保留1颗星星
                            if (keepOneStar && index == 0){
                                return;
                            }
                            Drawable drawable = imageView.getDrawable();
                            //如果是实心的
                            if (drawable.getCurrent().getConstantState().equals(starFillDrawable.getConstantState())){
                                setStar(this.indexOfChild(v));
                            }
                        } else {
                            setStar(this.indexOfChild(v) + 1);
                        }
                    } else {
                        setStar(this.indexOfChild(v) + 1);
                    }
                }
            });
            addView(imageView);
        }
        setStar(starStep);
    }

    public void setStarHalfDrawable(Drawable starHalfDrawable) {
        this.starHalfDrawable = starHalfDrawable;
    }

    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
    }

    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
    }

    /**
     * Does not call the superclass; the flag only governs whether taps on stars change the rating.
     */
    @Override
    public void setClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setOnRatingChangeListener(RatingBar.OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public void setStarImageSize(float starImageSize) {
        this.starImageSize = starImageSize;
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    private ImageView getStarImageView() {
        ImageView imageView = new ImageView(getContext());
        // Each star is a square of starImageSize pixels rounded to an int, with starPadding as a
        // right margin, so the spacing also follows the last star.
        LayoutParams layoutParams = new LayoutParams(Math.round(starImageSize), Math.round(starImageSize));
        layoutParams.setMargins(0, 0, Math.round(starPadding), 0);
        imageView.setLayoutParams(layoutParams);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(starEmptyDrawable);
        imageView.setMinimumWidth(10);
        imageView.setMaxHeight(10);
        return imageView;
    }

    /**
     * Expects a rating from 0 to starCount, since each index it touches must have a child. The
     * listener is told first, before the stored rating or the images change, and is called even
     * when the value is unchanged.
     */
    public void setStar(float starStep) {
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(starStep);
        }
        this.starStep = starStep;
        int starStepInt = (int) starStep;
        // Decimal arithmetic on the float's string form gives an exact fraction, e.g. 3.7 yields
        // 0.7 instead of a binary rounding residue.
        float value = new BigDecimal(Float.toString(starStep)).subtract(new BigDecimal(Integer.toString(starStepInt))).floatValue();
        for (int i = 0; i < starStepInt; i++) {
            ((ImageView) getChildAt(i)).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ((ImageView) getChildAt(i)).setImageDrawable(starFillDrawable);
        }
        for (int i = starStepInt; i < starCount; i++) {
            ((ImageView) getChildAt(i)).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ((ImageView) getChildAt(i)).setImageDrawable(starEmptyDrawable);
        }
        // Only a fraction of 0.5 or more shows a half star: 3.5 fills stars 0 to 2 and halves star
        // 3, while 3.4 shows three full stars and the rest empty.
        if (value >= 0.5f) {
            ((ImageView) getChildAt(starStepInt)).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ((ImageView) getChildAt(starStepInt)).setImageDrawable(starHalfDrawable);
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
