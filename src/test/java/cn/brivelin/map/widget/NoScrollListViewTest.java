/*
 * Checks that NoScrollListView, placed inside a ScrollView, lays out all 40 of its rows at once.
 * The list is therefore as tall as its content, and the ScrollView does the scrolling.
 */
package cn.brivelin.map.widget;

import static org.junit.Assert.assertEquals;

import android.widget.ArrayAdapter;
import android.widget.ScrollView;

import com.brivelin.base.views.ControlScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NoScrollListViewTest {

    @Test
    public void showsEveryRowAtFullHeightInsideAScrollView() {
        ControlScreen screen = ControlScreen.open();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            rows.add("搜索记录 " + i);
        }
        NoScrollListView list = new NoScrollListView(screen);
        list.setAdapter(new ArrayAdapter<>(screen, android.R.layout.simple_list_item_1, rows));
        ScrollView scroll = new ScrollView(screen);
        scroll.addView(list);
        screen.show(scroll, -1, 300);

        // Every row is laid out, so the list is as tall as its rows and the ScrollView does the scrolling.
        assertEquals(40, list.getChildCount());
        int rowsHeight = 0;
        for (int i = 0; i < 40; i++) {
            rowsHeight += list.getChildAt(i).getHeight() + list.getDividerHeight();
        }
        // Forty rows have only 39 dividers between them, so one divider is taken back off the sum.
        assertEquals(rowsHeight - list.getDividerHeight(), list.getHeight());
        scroll.fullScroll(ScrollView.FOCUS_DOWN);
        // The ScrollView is 300 px tall, so scrolling to the bottom moves it by the list's height
        // less 300.
        assertEquals(list.getHeight() - 300, scroll.getScrollY());
    }
}
