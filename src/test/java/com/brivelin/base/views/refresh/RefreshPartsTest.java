/*
 * Drives SmartRefreshLayout with CustomRefreshHeader and CustomRefreshFooter through synthetic
 * touches, reading the label each part shows. pull sends a down, the moves and an up through
 * ControlScreen.touch, which idles the main looper after each event. Each label read therefore
 * reflects the step just taken. Both refresh listeners append to one list, checked in order at the
 * end.
 */
package com.brivelin.base.views.refresh;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brivelin.base.R;
import com.brivelin.base.views.ControlScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RefreshPartsTest {

    private static String text(View part) {
        // Header and footer are both read through the same header_tv_text id.
        return ((TextView) part.findViewById(R.id.header_tv_text)).getText().toString();
    }

    /** A finger pressed at the first y, moved through the others and lifted: the part's text after each move and after the release. */
    private static List<String> pull(View layout, View part, float... ys) {
        List<String> texts = new ArrayList<>();
        ControlScreen.touch(layout, MotionEvent.ACTION_DOWN, 50, ys[0]);
        for (int i = 1; i < ys.length; i++) {
            ControlScreen.touch(layout, MotionEvent.ACTION_MOVE, 50, ys[i]);
            texts.add(text(part));
        }
        // The up event is sent at the last y, so the release adds no distance.
        ControlScreen.touch(layout, MotionEvent.ACTION_UP, 50, ys[ys.length - 1]);
        texts.add(text(part));
        return texts;
    }

    @Test
    public void pullAndReleaseShowTheStatesAndCallTheListeners() {
        ControlScreen screen = ControlScreen.open();
        SmartRefreshLayout layout = new SmartRefreshLayout(screen, null);
        CustomRefreshHeader header = new CustomRefreshHeader(screen);
        CustomRefreshFooter footer = new CustomRefreshFooter(screen);
        layout.addView(header);
        layout.addView(new View(screen));
        layout.addView(footer);
        List<String> said = new ArrayList<>();
        layout.setOnRefreshListener(refresh -> said.add("refresh"));
        layout.setOnLoadMoreListener(more -> said.add("more"));
        screen.show(layout, -1, 400);

        // The finger goes down at y 100. A 50 px pull shows the pull text, a 200 px pull shows the
        // release text, and letting go starts loading and calls the refresh listener.
        assertEquals(List.of("下拉刷新", "松开更新", "加载中..."), pull(layout, header, 100, 150, 300));
        // finishRefresh(false) shows the failure text, and 500 ms later the header is back to its
        // pull text.
        layout.finishRefresh(false);
        assertEquals("刷新失败", text(header));
        ControlScreen.pass(500);
        assertEquals("下拉刷新", text(header));

        // Dragging up from 300 through 250 to 120 gives the same three stages for the footer,
        // ending in load-more.
        assertEquals(List.of("上拉加载更多", "释放立即加载", "正在加载..."), pull(layout, footer, 300, 250, 120));
        layout.finishLoadMore(true);
        assertEquals("加载完成", text(footer));
        // Marking no more data changes the footer text once the looper idles.
        footer.setmNoMoreData(true);
        ControlScreen.pass(0);
        assertEquals("没有更多数据了", text(footer));
        assertEquals(List.of("refresh", "more"), said);
    }

    @Test
    public void footerServesAsTheLayoutsFooter() {
        ControlScreen screen = ControlScreen.open();
        // The default footer creator is static, so the layout built next gets a
        // CustomRefreshFooter as its last child without addView. It stays set for layouts built
        // later in the same process.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new CustomRefreshFooter(context));
        SmartRefreshLayout layout = new SmartRefreshLayout(screen, null);
        layout.addView(new View(screen));
        screen.show(layout, -1, 400);
        View footer = layout.getChildAt(layout.getChildCount() - 1);
        assertEquals(List.of("上拉加载更多", "释放立即加载", "正在加载..."), pull(layout, footer, 300, 250, 120));
    }
}
