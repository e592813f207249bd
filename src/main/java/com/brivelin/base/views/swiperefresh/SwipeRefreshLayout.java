/*
 * onInterceptTouchEvent watches each gesture and sets pulling once the finger moves past the touch
 * slop toward an edge the target can no longer scroll past. From then on onTouchEvent gets the
 * events and decides what happens on the lift. pulling stays set through a refresh and is cleared
 * by setRefreshing(false), by a short or cancelled pull, or by the next down.
 */
package com.brivelin.base.views.swiperefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Wraps one scrolling view: pulling it down past its top, or up past its bottom, far enough
 * starts a refresh in that direction, shown by a spinner at that edge until setRefreshing(false).
 */
public class SwipeRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(SwipeRefreshLayoutDirection direction);
    }

    private final int touchSlop;
    private final int distanceToRefresh;
    private final ProgressBar spinner;
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;
    private SwipeRefreshLayoutDirection pulling;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 64 dp in pixels; at density 3 that is 192 px.
        distanceToRefresh = Math.round(64 * getResources().getDisplayMetrics().density);
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
        // FrameLayout draws later children on top, so this keeps the spinner over the wrapped
        // view.
        spinner.bringToFront();
        if (!refreshing) {
            pulling = null;
        }
    }

    /** The wrapped view: the child that is not the spinner. */
    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != spinner) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = getTarget();
        // No new pull starts during a refresh, or when there is no child to wrap.
        if (refreshing || target == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = null;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            // canScrollVertically(-1) being false means the target is at its top, so a downward
            // drag starts a top pull; the next branch mirrors this for the bottom.
            if (dy > touchSlop && !target.canScrollVertically(-1)) {
                pulling = SwipeRefreshLayoutDirection.TOP;
            } else if (dy < -touchSlop && !target.canScrollVertically(1)) {
                pulling = SwipeRefreshLayoutDirection.BOTTOM;
            }
        }
        // Once a pull is set, the rest of the gesture is taken from the child and sent to
        // onTouchEvent.
        return pulling != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pulling == null) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            float dy = ev.getY() - downY;
            // Example: a top pull that starts at y 100 and lifts at 350 gives dy 250, past 192, so
            // it refreshes; a lift at 200 gives dy 100 and only ends the pull.
            boolean far = pulling == SwipeRefreshLayoutDirection.TOP ? dy > distanceToRefresh : dy < -distanceToRefresh;
            if (action == MotionEvent.ACTION_UP && far) {
                ((LayoutParams) spinner.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL
                        | (pulling == SwipeRefreshLayoutDirection.TOP ? Gravity.TOP : Gravity.BOTTOM);
                setRefreshing(true);
                if (listener != null) {
                    listener.onRefresh(pulling);
                }
            } else {
                pulling = null;
            }
        }
        // Every event of a pull is consumed, including the moves before the lift.
        return true;
    }
}
