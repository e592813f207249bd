/*
 * Measures how far a scrollable view is scrolled: from the top when isSlidingUp is true, and
 * otherwise how much content is left below the viewport. ListView and RecyclerView scroll is
 * estimated by multiplying off-screen item counts by the height of one visible item, so it is
 * exact only when all rows share that height. A null view, another view type, a list with no
 * laid-out children or one without an adapter gives 0.
 */
package cn.brivelin.map.widget.slidinguppanel;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollableViewHelper {

    /**
     * Get the scroll position of a ListView, ScrollView or RecyclerView
     *
     * @param scrollableView ListView, ScrollView or RecyclerView instance
     *
     * @return The position (vertical) of the scroll
     */
    public int getScrollableViewScrollPosition(View scrollableView, boolean isSlidingUp) {
        if (scrollableView == null) return 0;

        if (scrollableView instanceof ScrollView) {
            if(isSlidingUp){
                return scrollableView.getScrollY();
            } else {
                ScrollView sv = ((ScrollView) scrollableView);
                View child = sv.getChildAt(0);
                // Content left below the viewport: child bottom 2000, height 800 and scrollY 900
                // give 300, and 0 means the end is reached.
                return (child.getBottom() - (sv.getHeight() + sv.getScrollY()));
            }

        } else if (scrollableView instanceof ListView && ((ListView) scrollableView).getChildCount() > 0) {
            int extra = 0;

            ListView lv = ((ListView) scrollableView);

            if (lv.getAdapter() == null) {
                return 0;
            }

            if (isSlidingUp) {
                View item = lv.getChildAt(0);
                // Rows above the first visible one are counted at this row's height: position 3
                // with height 100 gives 300, and a top of -40 makes the result 340.
                extra = (lv.getFirstVisiblePosition() * item.getHeight());
                return extra - item.getTop();
            } else {
                View item = lv.getChildAt(lv.getChildCount() - 1);
                // Items after the last visible one: 20 items with last visible position 15 leave
                // 4.
                int lvDiff = lv.getAdapter().getCount() - lv.getLastVisiblePosition() - 1;
                extra = lvDiff * item.getHeight();
                // Bottom 1050 in a 1000-pixel list plus 4 unseen rows of height 100 gives 450.
                return (item.getBottom() - lv.getHeight()) + extra;
            }

        } else if (scrollableView instanceof RecyclerView && ((RecyclerView) scrollableView).getChildCount() > 0) {
            int extra = 0;

            RecyclerView rv = ((RecyclerView) scrollableView);
            RecyclerView.LayoutManager lm = rv.getLayoutManager();

            if (rv.getAdapter() == null) {
                return 0;
            }

            if (isSlidingUp) {
                View item = rv.getChildAt(0);
                // Decorated measures include item decoration insets, so spacing added by
                // decorations counts toward the estimate.
                extra = (rv.getChildLayoutPosition(item) * lm.getDecoratedMeasuredHeight(item));
                return extra - lm.getDecoratedTop(item);
            } else {
                View item = rv.getChildAt(rv.getChildCount() - 1);
                // Layout position of the last attached child gives the number of items still below
                // it, as in the ListView branch.
                int lvDiff = rv.getAdapter().getItemCount() - 1 - rv.getChildLayoutPosition(item);
                extra = lvDiff * lm.getDecoratedMeasuredHeight(item);
                return (lm.getDecoratedBottom(item) - rv.getHeight()) + extra;
            }
        } else {
            return 0;
        }
    }

}
