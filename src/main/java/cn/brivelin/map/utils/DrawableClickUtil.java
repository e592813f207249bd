/*
 * Hooks a touch listener onto the field that reacts only to the finger lifting; when it lifts over
 * a compound drawable, the listener's onLeft or onRight runs.
 */
package cn.brivelin.map.utils;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Tells a text field's listener when its left or right drawable is tapped; other touches go on to
 * the field.
 */
public class DrawableClickUtil {
    /**
     * Indexes into getCompoundDrawables, which orders left, top, right, bottom.
     */
    private static final int LEFT = 0;
    private static final int RIGHT = 2;

    public DrawableClickUtil(final TextView view, final OnDrawableListener listener) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down and move go on to the field, so typing and selection keep working.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                Drawable[] drawables = view.getCompoundDrawables();
                Drawable left = drawables[LEFT];
                // With left padding 10 and a 40 px drawable, an up at x ≤ 50 counts, and the touch
                // is consumed.
                if (left != null && event.getX() <= view.getPaddingLeft() + left.getBounds().width()) {
                    listener.onLeft(v, left);
                    return true;
                }
                Drawable right = drawables[RIGHT];
                if (right != null && event.getX() >= view.getWidth() - view.getPaddingRight() - right.getBounds().width()) {
                    listener.onRight(v, right);
                }
                // A right tap still returns false, so the field also gets the up.
                return false;
            }
        });
    }

    public interface OnDrawableListener {
        void onLeft(View v, Drawable left);

        void onRight(View v, Drawable right);
    }
}
