/*
 * Draws solid-colour divider bars between RecyclerView children and reserves room for them through
 * item offsets. The constructor captures the display size, the paint colour, the bar thickness
 * (item_height), the inset (item_padding) and an orientation flag. onDraw picks one of two drawing
 * paths by that flag, while getItemOffsets adds the matching gap beside each item. Orientation 0
 * draws vertical bars to the right of children, 1 draws horizontal bars below them, and any other
 * value draws nothing.
 */
package com.brivelin.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 *Desc 用于设置RecyclerView的每项分割线
 *
 */
public class EmptyItemDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;
    private int width;
    private int height;
    /**
     * Thickness of each bar and of the gap reserved for it, in pixels.
     */
    private int item_height;
    private int item_padding;
    private int orientation;//横竖方向


    public EmptyItemDecoration(Context context, int item_height, int item_padding, int color,int orientation) {
        // Bars span the whole screen size, not the RecyclerView's bounds, less item_padding at
        // each end.
        this.width = context.getResources().getDisplayMetrics().widthPixels;
        this.height = context.getResources().getDisplayMetrics().heightPixels;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        this.paint.setColor(color);
        this.item_height = item_height;
        this.item_padding = item_padding;
        this.orientation = orientation;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == 0){
            drawVertical(c, parent, state);
        }else if(orientation == 1){
            drawHorizontal(c, parent, state);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemCount = state.getItemCount();
        // Space below each item (right of it for orientation 0, where the lines are vertical) is
        // reserved only while fewer children are attached than the adapter holds; once every item
        // is on screen, the offset is 0.
        if (parent.getChildCount() != itemCount){
            if (orientation == 0){
                outRect.right = this.item_height;
            }else{
                outRect.bottom = this.item_height;
            }
        }else{
            outRect.bottom = 0;
        }
    }
    private void drawVertical(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // The last attached child is skipped, so no bar follows it; each other child gets a
            // bar from its right edge to right + item_height, running from item_padding down to
            // screen height minus item_padding.
            if (i != childCount - 1){
                View child = parent.getChildAt(i);
                int right = child.getRight();
                int lineRight = right + item_height;
                if (i == childCount - 1){
                    canvas.drawRect(right,
                            this.item_padding,
                            right,
                            this.height - this.item_padding,
                            this.paint);
                }else{
                    canvas.drawRect(right,
                            this.item_padding,
                            lineRight,
                            this.height - this.item_padding,
                            this.paint);
                }
            }
        }
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int bottom = child.getBottom();
            int lineBottom = bottom + item_height;
            // For the last attached child top equals bottom, so the rect has zero height and
            // nothing visible is drawn; every other child gets a bar of item_height pixels under
            // its bottom edge, e.g. bottom 300 and item_height 2 fill rows 300 to 302.
            if (i == childCount - 1) {
                canvas.drawRect(this.item_padding, bottom, this.width - this.item_padding, bottom, this.paint);
            } else {
                canvas.drawRect(this.item_padding, bottom, this.width - this.item_padding, lineBottom, this.paint);
            }
        }
    }
}
