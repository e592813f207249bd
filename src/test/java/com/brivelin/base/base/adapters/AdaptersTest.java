/*
 * Robolectric tests for the base list adapter and the stand-alone view holder. RowHolder and
 * CardHolder both inflate a list-item layout whose root is a TextView and set it to the bound
 * string. The adapter test checks that headers, footers and removal shape the rows and that the
 * click listeners get the adapter position and item; the holder test checks its position, click
 * routing and lifecycle callbacks tied to the hosting screen.
 */
package com.brivelin.base.base.adapters;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivelin.base.R;
import com.brivelin.base.views.ControlScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /** A list row of the app's kind: one text. */
    static class RowHolder extends BaseRecyclerViewAdapter.BaseViewHolder<String> {
        RowHolder(ViewGroup parent) {
            super(parent, R.layout.base_common_selector_list_item);
        }

        @Override
        protected void initView() {
        }

        /**
         * The cast holds because the layout's root view is a TextView.
         */
        @Override
        protected void onBindView(String item) {
            ((TextView) itemView).setText(item);
        }
    }

    /** A stand-alone holder on its layout. */
    static class CardHolder extends BaseResViewHolder<String> {
        CardHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.base_common_selector_list_item;
        }

        @Override
        protected void initView() {
            // The holder registers itself as the click listener; without this, taps on the card
            // never reach the item listener set later.
            itemView.setOnClickListener(this);
        }

        @Override
        protected void onBindData(String data) {
            ((TextView) itemView).setText(data);
        }
    }

    private static String text(View row) {
        return ((TextView) row).getText().toString();
    }

    @Test
    public void rowsHeadersFootersAndClicksReachTheRightItem() {
        ControlScreen screen = ControlScreen.open();
        List<String> said = new ArrayList<>();
        BaseExpandAdapter<String> adapter = new BaseExpandAdapter<String>() {
            @Override
            protected BaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
                return new RowHolder(parent);
            }
        };
        adapter.setOnItemClickListener((position, view, item) -> said.add(position + " " + item));
        adapter.setOnItemLongClickListener((position, view, item) -> said.add("long " + position + " " + item));
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        screen.show(list, -1, -1);
        TextView head = new TextView(screen);
        head.setText("头");
        TextView foot = new TextView(screen);
        foot.setText("尾");
        // Data goes in first, then the header and footer, then 海淀 is removed by value, leaving 朝阳
        // and 东城 between them.
        adapter.replaceData(Arrays.asList("朝阳", "海淀", "东城"));
        adapter.addHeadView(head, true);
        adapter.addFootView(foot, true);
        adapter.removeItem("海淀");
        ControlScreen.pass(0);

        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i)));
        }
        // Children in display order: header, the two remaining items, footer.
        assertEquals(Arrays.asList("头", "朝阳", "东城", "尾"), rows);
        // Positions count the header: 东城 is data index 1 but is reported at 2, and 朝阳 at 1; the
        // tap on the header reports nothing.
        ControlScreen.tap(list.getChildAt(2));
        list.getChildAt(1).performLongClick();
        ControlScreen.tap(head);
        assertEquals(Arrays.asList("2 东城", "long 1 朝阳"), said);

        CardHolder card = new CardHolder(screen.column);
        // The reported position is whatever setPosition gave, here 4, not a place in any list.
        card.setPosition(4);
        card.setOnItemClickListener((position, view, item) -> said.add(position + " " + item));
        card.bindData("西城");
        screen.show(card.itemView, -1, -2);
        ControlScreen.tap(card.itemView);
        // Entries 0 and 1 came from the adapter, so the card's tap is entry 2.
        assertEquals("4 西城", said.get(2));
    }

    @Test
    public void holderFollowsTheScreenWhileItAsks() {
        ActivityController<ControlScreen> screen = Robolectric.buildActivity(ControlScreen.class).setup();
        List<String> said = new ArrayList<>();
        CardHolder card = new CardHolder(screen.get().column) {
            @Override
            public void onResume() {
                said.add("resume");
            }

            @Override
            public void onPause() {
                said.add("pause");
            }
        };
        // The screen is already resumed, so switching listening on reports resume at once.
        card.setShouldListenLifeCycler(true);
        ControlScreen.pass(0);
        card.setShouldListenLifeCycler(false);
        ControlScreen.pass(0);
        card.setShouldListenLifeCycler(true);
        ControlScreen.pass(0);
        screen.recreate();
        // Read in order: on gives resume, off gives pause, on again gives resume, and recreating
        // the screen pauses the old one.
        assertEquals(Arrays.asList("resume", "pause", "resume", "pause"), said);
    }
}
