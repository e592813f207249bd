/*
 * A ScrollView that reports every scroll position change to one optional listener and decides per
 * move event whether to take the touch stream from its children. Interception compares each move's
 * horizontal and vertical step against the previous event's coordinates, which are stored after
 * every intercept call, so mostly horizontal gestures stay with child views.
 */
package com.brivelin.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LIstenScrollView extends ScrollView {

    private OnScrollChangedListener onScrollChangedListener;
    // 上次Intercept的点
    private float mLastXIntercept = 0;
    private float mLastYIntercept = 0;

    public LIstenScrollView(Context context) {
        super(context);
    }

    public LIstenScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LIstenScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void setOnScrollListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        // Runs after the ScrollView's own handling, so the listener sees the already updated
        // position.
        if (this.onScrollChangedListener != null)
            this.onScrollChangedListener.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
    }


    // 产生事件分发处理
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = false;
        float x = event.getX();
        float y = event.getY();
        switch ((event.getAction() & MotionEvent.ACTION_MASK)) {
            // 先传递给子布局，再传递给父布局
            case MotionEvent.ACTION_DOWN:
                // Lets ScrollView record the down position and reset its drag state; the result is
                // ignored and false is returned so children still get the gesture.
                super.onInterceptTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // 水平的滑动距离和垂直的滑动距离
                float moveX = x - mLastXIntercept;
                float moveY = y - mLastYIntercept;
                // Intercept only when this step is more vertical than horizontal and ScrollView
                // sees a drag past the touch slop; ties, horizontal steps and jitter go to the child.
                if (Math.abs(moveX) < Math.abs(moveY) && super.onInterceptTouchEvent(event)) {
                    intercepted = true;
                } else {
                    intercepted = false;
                }
                break;
        }
        // Stored for every action, including up and cancel, so the next move measures from the
        // latest point.
        mLastXIntercept = x;
        mLastYIntercept = y;
        return intercepted;
    }


    public interface OnScrollChangedListener {
        void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
