package cn.brivelin.map.widget.stationpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cn.brivelin.map.R;

import com.brivelin.base.views.ControlScreen;
import com.brivelin.proto.Mapsearchhouse.TrafficLineData;
import com.contrarywind.view.WheelView;
import com.zentadex.erp.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The line and station sheet on the backend replacement's Beijing metro. */
@RunWith(RobolectricTestRunner.class)
public class StationSelectHelperTest {

    /** The texts the wheel draws, top to bottom; the middle one is selected. */
    private static List<String> shown(WheelView wheel) {
        List<String> texts = new ArrayList<>();
        wheel.draw(new Canvas(Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    /** Lets the backend answer until the wheel shows the texts. */
    private static void waitFor(WheelView wheel, List<String> texts) throws InterruptedException {
        for (int i = 0; i < 300 && !shown(wheel).equals(texts); i++) {
            Thread.sleep(10);
            ControlScreen.pass(10);
        }
        assertEquals(texts, shown(wheel));
    }

    private static TrafficLineData line(String id, String name) {
        return TrafficLineData.newBuilder().setId(id).setLineName(name).setLineType("metro").build();
    }

    @Test
    public void movingTheLineLoadsItsStationsAndConfirmReportsThePick() throws Exception {
        Backend.ensureStarted();
        ControlScreen screen = ControlScreen.open();
        StationSelectHelper helper = new StationSelectHelper(screen, "131");
        List<String> picked = new ArrayList<>();
        helper.onStationSelectedListener((line, stations, station) ->
                picked.add(line.getLineName() + " " + stations.size() + " " + (station == null ? "不限" : station.getStationName())));
        helper.showStationLines(List.of(line("m131_1", "地铁1号线"), line("m131_10", "地铁10号线"), line("m131_13", "地铁13号线")));
        ControlScreen.pass(0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        WheelView lines = sheet.findViewById(R.id.wheel_view1);
        WheelView stations = sheet.findViewById(R.id.wheel_view2);
        assertEquals(List.of("地铁1号线", "地铁10号线", "地铁13号线"), shown(lines));
        // The first line's stations load as the sheet shows.
        waitFor(stations, List.of("不限", "公主坟", "西单", "天安门东"));

        // One row up (40 px rows): the second line, whose stations come from the backend.
        ControlScreen.drag(lines, 50, 100, 50, 60, 50, 60);
        waitFor(stations, List.of("不限", "知春路", "三元桥", "团结湖"));

        // Two rows up: 三元桥.
        ControlScreen.drag(stations, 50, 150, 50, 110, 50, 70, 50, 70);
        ControlScreen.tap(sheet.findViewById(R.id.window_sure));
        assertEquals(List.of("地铁10号线 4 三元桥"), picked);
        assertFalse(sheet.isShowing());

        // Confirmed as shown: the first line and its stations.
        helper.showStationLines(List.of(line("m131_13", "地铁13号线"), line("m131_99", "地铁99号线")));
        ControlScreen.pass(0);
        sheet = ShadowDialog.getLatestDialog();
        stations = sheet.findViewById(R.id.wheel_view2);
        waitFor(stations, List.of("不限", "五道口", "知春路", "望京西"));
        ControlScreen.tap(sheet.findViewById(R.id.window_sure));
        // A line whose stations can't be had shows none and is reported without any.
        helper.showStationLines(List.of(line("m131_13", "地铁13号线"), line("m131_99", "地铁99号线")));
        ControlScreen.pass(0);
        sheet = ShadowDialog.getLatestDialog();
        stations = sheet.findViewById(R.id.wheel_view2);
        waitFor(stations, List.of("不限", "五道口", "知春路", "望京西"));
        ControlScreen.drag(sheet.findViewById(R.id.wheel_view1), 50, 100, 50, 60, 50, 60);
        waitFor(stations, List.of(""));
        ControlScreen.tap(sheet.findViewById(R.id.window_sure));
        // Without lines, confirm only closes the sheet.
        helper.showStationLines(List.of());
        ControlScreen.pass(0);
        sheet = ShadowDialog.getLatestDialog();
        ControlScreen.tap(sheet.findViewById(R.id.window_sure));
        assertFalse(sheet.isShowing());
        assertEquals(List.of("地铁10号线 4 三元桥", "地铁13号线 3 不限", "地铁99号线 0 不限"), picked);
    }
}
