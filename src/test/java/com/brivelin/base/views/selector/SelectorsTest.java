/*
 * Opens KeyWordSelector and FullScreenKeyWordSelector by tapping their selector view and checks
 * their popups, which appear as dialogs here. mask searches the activity's view tree depth first
 * for the first view with alpha exactly 0.5, taken as the dim layer. The tests check that it is
 * there while a popup is open and gone after it closes. Listener calls go into one list and are
 * checked in order.
 */
package com.brivelin.base.views.selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brivelin.base.R;
import com.brivelin.base.views.ControlScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectorsTest {

    /** The dim layer the popups lay over the screen below the anchor, or null. */
    private static View mask(View view) {
        // 0.5 is exact in binary floating point, so the == compare matches a view set to that
        // alpha.
        if (view.getAlpha() == 0.5f) {
            return view;
        }
        // The instanceof check in the loop condition skips the loop for views that are not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View mask = mask(((ViewGroup) view).getChildAt(i));
            if (mask != null) {
                return mask;
            }
        }
        return null;
    }

    @Test
    public void dropDownsListTheOptionsReportThePickAndClose() {
        ControlScreen screen = ControlScreen.open();
        KeyWordSelector selector = screen.show(new KeyWordSelector(screen), -1, -2);
        selector.setData(screen, Arrays.asList("不限", "一居", "两居"), null);
        List<String> said = new ArrayList<>();
        selector.setOnItemOnClickListener((list, row, position, item) -> said.add(position + " " + item));
        selector.setOnDismissListener(() -> said.add("closed"));
        // Closing before it ever opened does nothing.
        selector.dismissPop();
        ControlScreen.pass(300);
        ControlScreen.tap(selector.findViewById(R.id.selector));
        Dialog drop = ShadowDialog.getLatestDialog();
        assertTrue(drop.isShowing());
        assertNotNull(mask(screen.getWindow().getDecorView()));
        ListView options = drop.findViewById(R.id.window_list);
        assertEquals(3, options.getCount());
        assertEquals("两居", ((TextView) options.getChildAt(2)).getText().toString());

        // y is 5 px below the top of the second row in the list's coordinates, so down and up both
        // land on "一居".
        float y = options.getChildAt(1).getY() + 5;
        ControlScreen.drag(options, 20, y, 20, y);
        ControlScreen.pass(300);
        // The pick is reported as position and item, then the dismiss listener runs, and the title
        // shows the pick.
        assertEquals(Arrays.asList("1 一居", "closed"), said);
        assertEquals("一居", ((TextView) selector.findViewById(R.id.selector_title)).getText().toString());
        assertFalse(drop.isShowing());
        assertEquals(null, mask(screen.getWindow().getDecorView()));

        // The full-screen one drops a panel of the caller's and closes on a second tap.
        FullScreenKeyWordSelector full = screen.show(new FullScreenKeyWordSelector(screen), -1, -2);
        TextView panel = new TextView(screen);
        full.setContent(screen, panel);
        full.setOnDismissListener(() -> said.add("panel closed"));
        // This early dismiss also adds nothing, so index 2 is the first entry after "1 一居" and
        // "closed".
        full.dismiss();
        ControlScreen.pass(300);
        ControlScreen.tap(full.findViewById(R.id.selector));
        drop = ShadowDialog.getLatestDialog();
        assertTrue(drop.isShowing());
        // The panel's root is the dropped dialog's decor view, so the caller's own view is what
        // the popup shows.
        assertSame(drop.getWindow().getDecorView(), panel.getRootView());
        assertNotNull(mask(screen.getWindow().getDecorView()));
        // A second tap on the selector closes the panel and removes the dim layer.
        ControlScreen.tap(full.findViewById(R.id.selector));
        ControlScreen.pass(300);
        assertEquals("panel closed", said.get(2));
        assertFalse(drop.isShowing());
        assertEquals(null, mask(screen.getWindow().getDecorView()));
    }
}
