// Small replacement for the PickerView wheel's com.contrarywind.view.WheelView (the
// Android-PickerView library is not served here): a wheel of its adapter's items (each shown by
// its toString()), the middle one selected. A drag turns it; on release it settles on the nearest
// item and, when that item changed, tells the listener. Without cyclic it stops at both ends.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int selected;
    private float scrollY;
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(18 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = Math.round(40 * density);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        selected = 0;
        scrollY = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** The item that the wheel turned by rows from the selected one shows, or -1 for none. */
    private int itemAt(int rows) {
        int index = selected + rows;
        if (cyclic && count() > 0) {
            return ((index % count()) + count()) % count();
        }
        return index >= 0 && index < count() ? index : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollY += lastY - event.getY();
                lastY = event.getY();
                invalidate();
                return true;
            // A release here snaps to the nearest item at once and never flings; the library's
            // WheelView flings with the finger's speed and then scrolls smoothly onto the nearest
            // item.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target = itemAt(Math.round(scrollY / itemHeight));
                if (target < 0) {
                    target = scrollY < 0 ? 0 : count() - 1;
                }
                scrollY = 0;
                invalidate();
                if (target >= 0 && target != selected) {
                    selected = target;
                    if (listener != null) {
                        listener.onItemSelected(selected);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerTop = (getHeight() - itemHeight) / 2;
        int turned = (int) (scrollY / itemHeight);
        float offset = scrollY - turned * itemHeight;
        for (int row = -VISIBLE_ITEMS / 2 - 1; row <= VISIBLE_ITEMS / 2 + 1; row++) {
            int index = itemAt(turned + row);
            if (index < 0) {
                continue;
            }
            paint.setColor(row == 0 ? 0xFF333333 : 0xFFAFAFAF);
            float baseline = centerTop + row * itemHeight - offset + (itemHeight - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, baseline, paint);
        }
    }
}
