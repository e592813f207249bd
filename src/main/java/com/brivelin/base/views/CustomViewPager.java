/*
 * A ViewPager whose height follows the measured height of the child at the current item's index,
 * instead of filling the space it is offered.
 */
package com.brivelin.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = this.getChildAt(this.getCurrentItem());
        if(null != view) {
            // Measures that child with height mode 0, which is UNSPECIFIED, so the child takes its
            // natural height; that height is then forced as an EXACTLY spec. With no child, the
            // spec is left as given.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, 0));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
