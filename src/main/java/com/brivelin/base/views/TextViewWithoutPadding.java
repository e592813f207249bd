/*
 * A text view that drops font padding and shrinks its measured height by the extra space a default
 * TextView adds around a line. onMeasure first derives that extra space from a throwaway
 * single-line TextView, then, unless the height is fixed, sizes itself from another throwaway view
 * holding the same text. onDraw reuses the stored amount to nudge the text upward.
 */
package com.brivelin.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 去除上下padding的textview
 */

public class TextViewWithoutPadding extends AppCompatTextView {

    private int mAdditionalPadding ;

    public TextViewWithoutPadding(Context context) {
        super(context);
        init();
    }

    public TextViewWithoutPadding(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setIncludeFontPadding(false);
    }

    protected void onDraw(Canvas canvas) {
        // Shifts content up by a sixth of the extra space, using integer division: 14 gives 2.
        canvas.translate(0,-(mAdditionalPadding/6));
        super.onDraw(canvas);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mAdditionalPadding = getAdditionalPadding();
        //由于系统的TextView计算高度的时候，保留了上下的buffer，所以需要减掉，以达到高度和UI一致
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Exact heights are kept; otherwise the height is that of a plain TextView showing the
        // same text at this width, less the extra space, plus vertical padding and one pixel, and
        // is then fixed exactly. E.g. 56 measured, 14 extra and no padding give 43.
        if (heightMode != MeasureSpec.EXACTLY) {
            heightMeasureSpec = measureHeight(getText().toString(), widthMeasureSpec) - mAdditionalPadding + getPaddingTop() + getPaddingBottom() + 1;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightMeasureSpec,MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int measureHeight(String text , int widthMeasureSpec){
        float textSize =  getTextSize() ;
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        view.setText(text);
        view.measure(widthMeasureSpec,MeasureSpec.UNSPECIFIED);
        return view.getMeasuredHeight();
    }

    private int getAdditionalPadding() {
        float textSize = getTextSize() ;

        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        view.setLines(1);
        view.measure(MeasureSpec.UNSPECIFIED,MeasureSpec.UNSPECIFIED);

        // The extra space is the line height minus the text size, e.g. a 56 px line at 42 px text
        // gives 14; when not positive, the earlier value is kept, starting at 0.
        int h = view.getMeasuredHeight();
        float diff = h - textSize;
        if (diff > 0){
            mAdditionalPadding = (int) diff;
        }
        return mAdditionalPadding;
    }

}
