/*
 * The wheel's state is initPosition, the item index at scroll 0, plus totalScrollY in pixels. The
 * selected index is initPosition plus totalScrollY divided by the row height, rounded. A drag
 * moves totalScrollY through the gesture detector; a fling schedules a repeating task on a
 * single-thread executor; a lift with no fling running queues MSG_SETTLE and then MSG_SELECTED.
 * onDraw reads the same values, so every change to them is followed by invalidate.
 */
package com.brivelin.base.views.looper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A wheel of text items: the item in the middle row, between two divider lines, is the selected
 * one. Dragging turns it, a fling turns it on by inertia (InertiaTimerTask), and once it stops it
 * settles on the nearest item and tells the listener which one that is. It turns round from the
 * last item to the first unless setNotLoop was called.
 */
public class LoopView extends View {
    static final int MSG_INVALIDATE = 1000;
    static final int MSG_SETTLE = 2000;
    static final int MSG_SELECTED = 2001;
    private static final int VISIBLE_ITEMS = 5;
    /** The text size, in sp, of an item that needs no fitting. */
    private static final int TEXT_SIZE = 18;

    /**
     * Messages are handled on the main thread, so redraws, settling and listener calls run there
     * whichever thread sends them.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INVALIDATE:
                    invalidate();
                    break;
                case MSG_SETTLE:
                    settle();
                    break;
                case MSG_SELECTED:
                    // The empty check guards getSelectedItem, whose modulo by the item count would
                    // otherwise divide by zero.
                    if (listener != null && !items.isEmpty()) {
                        listener.onItemSelected(getSelectedItem());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    List<String> items = new ArrayList<>();
    /**
     * Counted from initPosition and reset to 0 whenever the position is set; positive values bring
     * later items to the middle.
     */
    int totalScrollY;
    boolean isLoop = true;
    float lineSpacingMultiplier = 2.0F;
    int itemTextHeight;
    int initPosition;

    /** Runs the inertia of a fling; made at the first fling. */
    private ScheduledExecutorService executor;
    private ScheduledFuture<?> mFuture;
    private final GestureDetector gestureDetector;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final float density;
    private boolean autoFitSize;
    private OnItemSelectedListener listener;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().scaledDensity;
        centerPaint.setColor(0xFF333333);
        outerPaint.setColor(0xFFAFAFAF);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(0xFFE5E5E5);
        setTextSize(TEXT_SIZE);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops a running fling so the finger takes over.
                cancelFuture();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                totalScrollY = clamp(totalScrollY + (int) distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                if (executor == null) {
                    executor = Executors.newSingleThreadScheduledExecutor();
                }
                // Runs at once, then 10 ms after each run ends; the future is kept so the next
                // touch or a detach can cancel it.
                mFuture = executor.scheduleWithFixedDelay(new InertiaTimerTask(LoopView.this, velocityY), 0, 10, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    public void setNotLoop() {
        isLoop = false;
    }

    /** Long items are drawn smaller (FitSizeController) so that they fit. */
    public void setAutoFitSize(boolean autoFitSize) {
        this.autoFitSize = autoFitSize;
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows a copy of the items, at the first one. */
    public void setItems(List<String> items) {
        this.items = new ArrayList<>(items);
        setCurrentPosition(0);
    }

    /** Turns the wheel to the item without telling the listener. */
    public void setCurrentPosition(int position) {
        // An out-of-range position, or any position while the list is empty, is ignored and the
        // wheel stays where it was.
        if (position >= 0 && position < items.size()) {
            cancelFuture();
            initPosition = position;
            totalScrollY = 0;
            invalidate();
        }
    }

    void cancelFuture() {
        if (mFuture != null && !mFuture.isCancelled()) {
            mFuture.cancel(true);
            // Clearing the future tells onTouchEvent that no fling is running, so the next lift
            // settles the wheel.
            mFuture = null;
        }
    }

    private void setTextSize(int sp) {
        centerPaint.setTextSize(sp * density);
        outerPaint.setTextSize(sp * density);
        // A row is lineSpacingMultiplier times the text size high.
        itemTextHeight = (int) Math.ceil(centerPaint.getTextSize());
    }

    private int itemHeight() {
        // At least 1, so the divisions in getSelectedItem, settle and onDraw never divide by zero.
        // At 18 sp and scaled density 3, a row is 2 × 54 = 108 px.
        return Math.max(1, (int) (lineSpacingMultiplier * itemTextHeight));
    }

    /** Without looping the wheel stops at the first and the last item. */
    private int clamp(int scrollY) {
        if (isLoop || items.isEmpty()) {
            return scrollY;
        }
        // Example: 10 items, initPosition 3 and 72 px rows keep the scroll between -216 (the first
        // item) and 432 (the last).
        return Math.max(-initPosition * itemHeight(), Math.min(scrollY, (items.size() - 1 - initPosition) * itemHeight()));
    }

    private int getSelectedItem() {
        int index = initPosition + Math.round((float) totalScrollY / itemHeight());
        int size = items.size();
        // Example: initPosition 3, scroll 100 and 72 px rows give 100/72, rounded to 1, so index
        // 4. When looping with 5 items, index -2 becomes ((-2 % 5) + 5) % 5 = 3; without looping
        // the index is clamped to 0..size-1.
        return isLoop ? ((index % size) + size) % size : Math.max(0, Math.min(index, size - 1));
    }

    /** Turns the wheel onto the nearest item; MSG_SELECTED then reports it. */
    private void settle() {
        cancelFuture();
        int target = (getSelectedItem() - initPosition) * itemHeight();
        if (isLoop) {
            // When looping, the scroll itself is rounded to the nearest row, so 100 with 72 px
            // rows becomes 72 and whole turns already made are kept. Without looping, the target
            // comes from the clamped index, so the wheel rests on a real item.
            target = Math.round((float) totalScrollY / itemHeight()) * itemHeight();
        }
        totalScrollY = target;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector runs first so that a fling on this same lift has already set mFuture before
        // the check below.
        boolean handled = gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && mFuture == null) {
            mHandler.sendEmptyMessage(MSG_SETTLE);
            mHandler.sendEmptyMessageDelayed(MSG_SELECTED, 60);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        int itemHeight = itemHeight();
        int centerTop = (getHeight() - itemHeight) / 2;
        canvas.drawLine(0, centerTop, getWidth(), centerTop, dividerPaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, dividerPaint);
        // floorDiv keeps the offset between 0 and the row height for a negative scroll: -30 with
        // 108 px rows gives scrolled -1 and offset 78.
        int scrolled = Math.floorDiv(totalScrollY, itemHeight);
        int offset = totalScrollY - scrolled * itemHeight;
        // One extra row above and one below the five visible rows fill the edges while a row is
        // partly scrolled out.
        for (int row = -VISIBLE_ITEMS / 2 - 1; row <= VISIBLE_ITEMS / 2 + 1; row++) {
            int index = initPosition + scrolled + row;
            if (isLoop) {
                index = ((index % items.size()) + items.size()) % items.size();
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            String text = items.get(index);
            int top = centerTop + row * itemHeight - offset;
            // The row whose middle lies inside the divider band gets the dark centre paint; all
            // other rows get the grey outer paint.
            boolean center = top + itemHeight / 2 > centerTop && top + itemHeight / 2 <= centerTop + itemHeight;
            Paint paint = center ? centerPaint : outerPaint;
            if (autoFitSize) {
                int fit = FitSizeController.getFitTextSize(text, TEXT_SIZE);
                // The fitted size is set on the shared paint before each item is drawn, so in fit
                // mode every item gets its own size; a fit of 0 or less falls back to 18 sp.
                paint.setTextSize((fit > 0 ? fit : TEXT_SIZE) * density);
            }
            // The baseline centres a box of text height in the row, then rises by the descent so
            // descenders stay inside the box.
            canvas.drawText(text, getWidth() / 2f, top + (itemHeight + itemTextHeight) / 2f - paint.getFontMetrics().descent, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the fling task so it no longer runs for a view that has left the window.
        cancelFuture();
    }
}
