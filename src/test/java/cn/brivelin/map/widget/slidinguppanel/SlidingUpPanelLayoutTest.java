/*
 * Checks that the sliding-up panel gives the drag to a scrolled list inside it before moving
 * itself. The panel is 100 px tall when collapsed, anchors halfway and starts expanded over a
 * 50-row list. A drag up scrolls the list while the panel stays put. A longer drag down first
 * scrolls the list back to its top and then pulls the panel, which settles at the anchor. The
 * listener records each state along the way.
 */
package cn.brivelin.map.widget.slidinguppanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brivelin.base.views.ControlScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SlidingUpPanelLayoutTest {

    /** A finger moving in 10 px steps from y0 to y1 at x 100. */
    private static void drag(View view, int y0, int y1) {
        List<Float> points = new ArrayList<>();
        // The loop runs while y is still strictly on y0's side of y1, which works in either
        // direction. For example, drag(view, 300, 100) gives 300, 290 … 110 and then 100 twice,
        // and equal ends give only the two end points.
        for (int y = y0; (y1 - y) * (y1 - y0) > 0; y += Integer.signum(y1 - y0) * 10) {
            points.add(100f);
            points.add((float) y);
        }
        points.add(100f);
        points.add((float) y1);
        points.add(100f);
        points.add((float) y1);
        float[] xy = new float[points.size()];
        for (int i = 0; i < xy.length; i++) {
            xy[i] = points.get(i);
        }
        ControlScreen.drag(view, xy);
    }

    @Test
    public void draggingOverAScrolledListMovesTheListFirstThenThePanel() {
        ControlScreen screen = ControlScreen.open();
        SlidingUpPanelLayout layout = new SlidingUpPanelLayout(screen, null);
        layout.addView(new View(screen));
        LinearLayout panel = new LinearLayout(screen);
        panel.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(screen);
        title.setText("附近房源");
        panel.addView(title, -1, 40);
        List<String> houses = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            houses.add("房源 " + i);
        }
        ListView list = new ListView(screen);
        list.setAdapter(new ArrayAdapter<>(screen, android.R.layout.simple_list_item_1, houses));
        panel.addView(list, -1, -1);
        layout.addView(panel);
        List<String> states = new ArrayList<>();
        layout.addPanelSlideListener(new SlidingUpPanelLayout.SimplePanelSlideListener() {
            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                states.add(newState.name());
            }
        });
        layout.setPanelHeight(100);
        layout.setAnchorPoint(0.5f);
        layout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        // In a 400 px layout with a 100 px panel height, the panel travels 300 px. Expanded, its
        // top is at 0; anchored at 0.5, its top is at 300 - 150 = 150.
        screen.show(layout, 320, 400);
        ScrollableViewHelper helper = new ScrollableViewHelper();

        // Expanded, a drag up over the list scrolls the list.
        drag(layout, 300, 100);
        ControlScreen.pass(1000);
        int scrolled = helper.getScrollableViewScrollPosition(list, true);
        assertTrue("scrolled " + scrolled, scrolled >= 150);
        assertEquals(0, panel.getTop());

        // A drag down scrolls the list back to its top, then takes the panel down: it settles anchored.
        drag(layout, 60, 60 + scrolled + 140);
        // It settles frame by frame.
        View decor = screen.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Forty frames of 16 ms each give the layout about 640 ms, drawn frame by frame, to finish
        // settling.
        for (int i = 0; i < 40; i++) {
            decor.draw(frame);
            ControlScreen.pass(16);
        }
        assertEquals(0, helper.getScrollableViewScrollPosition(list, true));
        assertEquals(150, panel.getTop());
        // Scrolling the list on its own records no state change.
        assertEquals(List.of("EXPANDED", "DRAGGING", "ANCHORED"), states);
    }
}
