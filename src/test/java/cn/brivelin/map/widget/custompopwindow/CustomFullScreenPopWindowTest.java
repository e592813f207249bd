/*
 * Checks the full-screen drop-down popup. showAsDropDown places its dialog window right under the
 * anchor, sizes it to the rest of the display and slides the content panel in. Back slides the
 * panel out, tells the dismiss listener when the slide starts and closes the dialog after it ends.
 * A dismiss before any show closes nothing and tells no one.
 */
package cn.brivelin.map.widget.custompopwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brivelin.base.views.ControlScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomFullScreenPopWindowTest {

    @Test
    public void dropsDownUnderTheAnchorAndClosesOnBack() {
        ControlScreen screen = ControlScreen.open();
        // A 60 px view above the anchor keeps it off the window's top edge.
        screen.show(new View(screen), -1, 60);
        TextView anchor = screen.show(new TextView(screen), -1, 40);
        TextView choices = new TextView(screen);
        choices.setText("朝阳区 海淀区 东城区");
        CustomFullScreenPopWindow popup = new CustomFullScreenPopWindow(screen).addCustomContent(choices);
        List<String> told = new ArrayList<>();
        popup.setOnPopupWindowDismissListener(() -> told.add("dismissed"));

        popup.showAsDropDown(anchor);
        // The first show slides the panel in from its whole height above.
        View panel = (View) choices.getParent();
        // The translation is read right after showing, before any time passes, to catch where the
        // slide starts.
        float from = panel.getTranslationY();
        ControlScreen.pass(300);
        assertEquals(-panel.getHeight(), from, 0);
        assertEquals(0, panel.getTranslationY(), 0);
        assertTrue(popup.isShowing());
        int[] at = new int[2];
        anchor.getLocationInWindow(at);
        WindowManager.LayoutParams window = popup.getDialog().getWindow().getAttributes();
        // The window starts at the anchor's bottom edge and runs to the bottom of the display. For
        // example, with the anchor's top at 60, y is 100.
        assertEquals(at[1] + 40, window.y);
        assertEquals(screen.getWindowManager().getDefaultDisplay().getHeight() - at[1] - 40, window.height);
        assertTrue(choices.isShown());

        // Back slides the panel up, tells the listener at once, and closes the dialog at the end.
        popup.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(List.of("dismissed"), told);
        // The dialog stays showing until the slide-out ends.
        assertTrue(popup.isShowing());
        ControlScreen.pass(300);
        assertFalse(popup.isShowing());
        assertEquals(List.of("dismissed"), told);

        // It drops down again.
        popup.showAsDropDown(anchor);
        ControlScreen.pass(300);
        assertTrue(popup.isShowing() && choices.isShown());
    }

    @Test
    public void dismissBeforeAnyShowDoesNothing() {
        ControlScreen screen = ControlScreen.open();
        CustomFullScreenPopWindow popup = new CustomFullScreenPopWindow(screen).addCustomContent(new TextView(screen));
        List<String> told = new ArrayList<>();
        popup.setOnPopupWindowDismissListener(() -> told.add("dismissed"));

        popup.dismiss();
        ControlScreen.pass(300);
        assertFalse(popup.isShowing());
        // The listener is not told either.
        assertEquals(List.of(), told);
    }
}
