/*
 * Drives the base widgets inside a ControlScreen. The widgets are a form row built from
 * attributes, a text view with sized drawables, a padding-free text view, a star rating bar, a
 * scroll view that reports scrolls, a pager sized to its page and a divider decoration for
 * RecyclerView. Each test opens a fresh screen and adds controls through show so they lay out. It
 * then feeds keys, taps and drags, and reads back bounds, heights, listener calls and drawn
 * rectangles.
 */
package com.brivelin.base.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.brivelin.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    @Test
    public void formRowTakesItsAttributesSettersAndAmounts() {
        ControlScreen screen = ControlScreen.open();
        // The -1 and -2 sizes are MATCH_PARENT and WRAP_CONTENT.
        CustomRelativeLayout row = screen.show(new CustomRelativeLayout(screen, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.leftText, "租金")
                .addAttribute(R.attr.isShowEdit, "true")
                .addAttribute(R.attr.hintText, "请输入租金")
                .addAttribute(R.attr.inputType, "numFloatLength")
                .addAttribute(R.attr.unitText, "元")
                .addAttribute(R.attr.isShowUnit, "true")
                .build()), -1, -2);
        assertEquals("租金", ((TextView) row.findViewById(R.id.tv_left_text)).getText().toString());
        assertEquals(View.GONE, row.getTipsTextView().getVisibility());
        EditText edit = row.getEditText();
        assertEquals("请输入租金", edit.getHint().toString());
        // The "numFloatLength" input type gives a decimal number field.
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, edit.getInputType());

        // Typed key by key, as the keyboard sends it: the amount keeps two decimals.
        InputConnection keyboard = edit.onCreateInputConnection(new EditorInfo());
        // split("") yields "1", "2", ".", "3", "4", "5", "6", each committed as one keystroke. The
        // row keeps 12.34, so later decimals are dropped, not rounded: rounding would give 12.35.
        for (String key : "12.3456".split("")) {
            keyboard.commitText(key, 1);
        }
        // A delta of 0 demands exactly 12.34.
        assertEquals(12.34, row.getEditTextValueDouble(), 0);

        List<Object> said = new ArrayList<>();
        // All three listeners append to one list, so the assertion also checks order. The
        // selection change comes first with 3. The right icon's click passes the icon view. Losing
        // focus passes the row.
        row.setEditCompleteListener(said::add);
        row.setOnSettingItemOnClick(said::add);
        row.setOnSelectChangeListener((layout, select) -> said.add(select));
        row.setSelectObject(3);
        row.findViewById(R.id.iv_right).performClick();
        // Gaining and then losing focus is what triggers the edit-complete callback.
        edit.requestFocus();
        edit.clearFocus();
        assertEquals(List.of(3, row.findViewById(R.id.iv_right), row), said);
    }

    @Test
    public void formRowMasksPasswordsTakesTapsAgainAndKeepsTyping() {
        ControlScreen screen = ControlScreen.open();
        CustomRelativeLayout secret = new CustomRelativeLayout(screen,
                Robolectric.buildAttributeSet().addAttribute(R.attr.inputType, "password").build());
        assertTrue(secret.getEditText().getTransformationMethod() instanceof PasswordTransformationMethod);
        // Switching editing off and back on must make the field focusable in touch mode again, so
        // taps reach it.
        secret.setEditable(false);
        secret.setEditable(true);
        assertTrue(secret.getEditText().isFocusableInTouchMode());

        // Built in code, the row has its views; a minimum width cuts nothing typed.
        CustomRelativeLayout row = screen.show(new CustomRelativeLayout(screen), -1, -2);
        // A minimum of 3 ems still reads back all five typed characters.
        row.setEditMinEms(3);
        row.setEditTextValue("12345");
        assertEquals("12345", row.getEditTextValue());
    }

    @Test
    public void widgetsSizeRateScrollAndSpace() {
        ControlScreen screen = ControlScreen.open();
        DrawableTextView label = screen.show(new DrawableTextView(screen, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.drawableLeft, "@mipmap/base_arrow_black")
                .addAttribute(R.attr.base_drawableWidth_left, "20dp")
                .addAttribute(R.attr.base_drawableHeight_left, "12dp")
                .build()), -2, -2);
        // 20dp by 12dp come out as 20 by 12 pixels, so 1dp is 1px at this test's density.
        assertEquals(new Rect(0, 0, 20, 12), label.getCompoundDrawables()[0].getBounds());
        // setDrawableSize then sets the left drawable to exactly 8 by 8.
        label.setDrawableSize(8, 8, DrawableTextView.POSITION_LEFT);
        assertEquals(new Rect(0, 0, 8, 8), label.getCompoundDrawables()[0].getBounds());

        TextView plain = screen.show(new TextView(screen), -2, -2);
        TextViewWithoutPadding tight = screen.show(new TextViewWithoutPadding(screen), -2, -2);
        plain.setText("整租");
        tight.setText("整租");
        ControlScreen.pass(0);
        // Same text in both views, but the padding-free one lays out shorter.
        assertTrue(tight.getHeight() < plain.getHeight());

        RatingBar stars = screen.show(new RatingBar(screen, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.base_starFill, "@mipmap/base_arrow_blue_up")
                .addAttribute(R.attr.base_starHalf, "@mipmap/base_load_success")
                .addAttribute(R.attr.base_starEmpty, "@mipmap/base_arrow_black")
                .addAttribute(R.attr.base_starStep, "2")
                .addAttribute(R.attr.base_clickable, "true")
                .build()), -2, -2);
        List<Float> ratings = new ArrayList<>();
        // The first tap on the fourth star reports 4, and a second tap on the same star reports 3.
        // A drag on the first star from x 5 to 12 reports 1.
        stars.setOnRatingChangeListener(ratings::add);
        ControlScreen.tap(stars.getChildAt(3));
        ControlScreen.tap(stars.getChildAt(3));
        ControlScreen.drag(stars.getChildAt(0), 5, 5, 9, 6, 12, 5);
        assertEquals(List.of(4f, 3f, 1f), ratings);
        // At 2.5, the third star (index 2) shows the half drawable.
        stars.setStar(2.5f);
        Drawable half = ((ImageView) stars.getChildAt(2)).getDrawable();
        assertEquals(R.mipmap.base_load_success, shadowOf(half).getCreatedFromResId());

        // The scroll view is 100 high and holds a child at least 1000 high, so it can scroll.
        LIstenScrollView scroll = new LIstenScrollView(screen);
        View tall = new View(screen);
        tall.setMinimumHeight(1000);
        scroll.addView(tall);
        screen.show(scroll, -1, 100);
        int[] scrolledTo = {0};
        scroll.setOnScrollListener((x, y, oldX, oldY) -> scrolledTo[0] = y);
        // The finger moves up from y 90 to 10, which scrolls the content down, so a positive y
        // must be reported.
        ControlScreen.drag(scroll, 50, 90, 50, 70, 50, 40, 50, 10, 50, 10);
        assertTrue(scrolledTo[0] > 0);
        // A tap whose finger shakes a pixel between moves stays the child's click.
        List<View> clicked = new ArrayList<>();
        tall.setOnClickListener(clicked::add);
        // Five seconds let any motion from the drag settle before the tap.
        ControlScreen.pass(5000);
        ControlScreen.drag(scroll, 50, 50, 50, 51, 50, 52, 50, 52);
        assertEquals(List.of(tall), clicked);
    }

    @Test
    public void pagerWrapsItsPageAndDividersSpaceRows() {
        ControlScreen screen = ControlScreen.open();
        // The pager lays out at 120, page 0's height, rather than page 1's 80.
        CustomViewPager pager = screen.show(new CustomViewPager(screen), -1, -2);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(screen);
                page.setMinimumHeight(position == 0 ? 120 : 80);
                container.addView(page);
                return page;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        ControlScreen.pass(0);
        assertEquals(120, pager.getHeight());

        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        // Rows are 40 high with a 2 px gap, so the second row's top is 40 + 2 = 42.
        list.addItemDecoration(new EmptyItemDecoration(screen, 2, 10, Color.RED, 1));
        int[] rows = {20};
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(screen);
                row.setLayoutParams(new RecyclerView.LayoutParams(-1, 40));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return rows[0];
            }
        });
        screen.show(list, -1, 200);
        assertEquals(42, list.getChildAt(1).getTop());
        List<RectF> lines = new ArrayList<>();
        // This Canvas records every drawRect, so the divider rectangles can be counted and
        // checked.
        list.draw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                lines.add(new RectF(left, top, right, bottom));
            }
        });
        // Expects one rectangle per laid-out child. The first spans x 10 to 310 in the gap from y
        // 40 to 42, and the last has zero height.
        assertEquals(list.getChildCount(), lines.size());
        assertEquals(new RectF(10, 40, 310, 42), lines.get(0));
        assertEquals(0, lines.get(lines.size() - 1).height(), 0);

        // With every row on screen, the last row laid out gets no space.
        rows[0] = 3;
        list.getAdapter().notifyDataSetChanged();
        ControlScreen.pass(0);
        assertEquals(2, list.getLayoutManager().getBottomDecorationHeight(list.getChildAt(1)));
        assertEquals(0, list.getLayoutManager().getBottomDecorationHeight(list.getChildAt(2)));
    }
}
