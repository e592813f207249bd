package cn.brivelin.map.widget.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout of two children: the main view, filling it, and a panel over it that slides up from
 * the bottom. The panel shows its top panelHeight pixels when collapsed, the anchor point's share
 * of the rest when anchored, and covers the layout when expanded. While touch is enabled the
 * panel can be dragged by the user and settles at the nearest of those states; a list in the
 * panel that is scrolled takes the drag itself (ScrollableViewHelper).
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    public static class SimplePanelSlideListener implements PanelSlideListener {
        @Override
        public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
        }
    }

    private final List<PanelSlideListener> listeners = new ArrayList<>();
    private final ScrollableViewHelper scrollableViewHelper = new ScrollableViewHelper();
    private final ViewDragHelper dragHelper;
    private PanelState panelState = PanelState.COLLAPSED;
    private int panelHeight;
    private float anchorPoint = 1f;
    private boolean touchEnabled = true;
    private float lastMotionY;
    private boolean scrollableViewHandlingTouch;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 0.5f, new DragHelperCallback());
    }

    public void setPanelHeight(int height) {
        panelHeight = height;
        requestLayout();
    }

    /** The panel casts no shadow over the main view, whatever the height. */
    public void setShadowHeight(int height) {
    }

    /** The share (0 to 1) of the room above the collapsed panel that it covers when anchored. */
    public void setAnchorPoint(float anchorPoint) {
        if (anchorPoint > 0 && anchorPoint <= 1) {
            this.anchorPoint = anchorPoint;
        }
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public PanelState getPanelState() {
        return panelState;
    }

    /** Moves the panel to the state at once; DRAGGING is only ever the user's. */
    public void setPanelState(PanelState state) {
        if (state == null || state == PanelState.DRAGGING || state == panelState) {
            return;
        }
        dragHelper.abort();
        setState(state);
        requestLayout();
    }

    private void setState(PanelState state) {
        PanelState previous = panelState;
        panelState = state;
        if (previous != state) {
            for (PanelSlideListener listener : new ArrayList<>(listeners)) {
                listener.onPanelStateChanged(getPanel(), previous, state);
            }
        }
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    /** The panel's top when in the state. */
    private int topFor(PanelState state) {
        int height = getMeasuredHeight();
        switch (state) {
            case EXPANDED:
                return 0;
            case ANCHORED:
                return height - panelHeight - Math.round(anchorPoint * (height - panelHeight));
            default:
                return height - panelHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(exactWidth, exactHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 0) {
            getChildAt(0).layout(0, 0, r - l, b - t);
        }
        View panel = getPanel();
        if (panel != null && panelState != PanelState.DRAGGING) {
            int top = topFor(panelState);
            panel.layout(0, top, r - l, top + panel.getMeasuredHeight());
        }
    }

    /**
     * A drag down over a scrolled list in the panel scrolls the list; once the list is at its top,
     * the same drag goes on moving the panel.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View panel = getPanel();
        View scrollable = panel == null ? null : findScrollableView(panel);
        float dy = ev.getY() - lastMotionY;
        lastMotionY = ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scrollableViewHandlingTouch = false;
        }
        if (!touchEnabled || scrollable == null || ev.getActionMasked() != MotionEvent.ACTION_MOVE || dy <= 0) {
            return super.dispatchTouchEvent(ev);
        }
        if (scrollableViewHelper.getScrollableViewScrollPosition(scrollable, true) > 0) {
            scrollableViewHandlingTouch = true;
        } else if (scrollableViewHandlingTouch) {
            // The list is at its top: it loses the drag, and the panel takes it from here.
            scrollableViewHandlingTouch = false;
            MotionEvent handOver = MotionEvent.obtain(ev);
            handOver.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(handOver);
            handOver.setAction(MotionEvent.ACTION_DOWN);
            onTouchEvent(handOver);
            handOver.recycle();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!touchEnabled) {
            dragHelper.abort();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchEnabled) {
            return super.onTouchEvent(ev);
        }
        dragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    /** The first list or scroll view in the panel, which scrolls before the panel moves down. */
    private View findScrollableView(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findScrollableView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private class DragHelperCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == getPanel()
                    && scrollableViewHelper.getScrollableViewScrollPosition(findScrollableView(child), true) <= 0;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            View panel = getPanel();
            if (state == ViewDragHelper.STATE_DRAGGING) {
                setState(PanelState.DRAGGING);
            } else if (state == ViewDragHelper.STATE_IDLE && panel != null) {
                int top = panel.getTop();
                setState(top <= topFor(PanelState.EXPANDED) ? PanelState.EXPANDED
                        : top >= topFor(PanelState.COLLAPSED) ? PanelState.COLLAPSED : PanelState.ANCHORED);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int top = releasedChild.getTop();
            int target = topFor(PanelState.COLLAPSED);
            for (PanelState state : new PanelState[]{PanelState.EXPANDED, PanelState.ANCHORED}) {
                if (Math.abs(topFor(state) - top) < Math.abs(target - top)) {
                    target = topFor(state);
                }
            }
            dragHelper.settleCapturedViewAt(releasedChild.getLeft(), target);
            invalidate();
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return topFor(PanelState.COLLAPSED) - topFor(PanelState.EXPANDED);
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return Math.max(topFor(PanelState.EXPANDED), Math.min(top, topFor(PanelState.COLLAPSED)));
        }
    }
}
