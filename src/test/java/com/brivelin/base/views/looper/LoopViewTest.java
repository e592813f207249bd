package com.brivelin.base.views.looper;

import static com.zentadex.erp.start.PopupUser.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import cn.brivelin.map.R;
import cn.brivelin.map.widget.stationpicker.StationPickerPopWin;

import com.brivelin.proto.Mapsearchhouse.TrafficLineStationData;
import com.brivelin.proto.Mapsearchhouse.TrafficStationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The wheels of the metro station picker, turned by the user's finger. */
@RunWith(RobolectricTestRunner.class)
public class LoopViewTest {

    /** Runs the main thread, in step with the wheel's inertia on its own thread, for that long. */
    public static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    private static TrafficLineStationData line(String id, String name, String... stations) {
        TrafficLineStationData.Builder line = TrafficLineStationData.newBuilder().setLineId(id).setLineName(name);
        for (String station : stations) {
            line.addStationData(TrafficStationData.newBuilder().setId(id + station).setStationName(station));
        }
        return line.build();
    }

    @Test
    public void draggingAndFlingingTheWheelsPickALineAndStation() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<TrafficLineStationData> lines = List.of(line("m1", "1号线", "公主坟", "西单", "国贸"),
                line("m10", "10号线", "知春路", "三元桥", "团结湖", "国贸"), line("m13", "13号线", "五道口"));
        Object[] picked = new Object[2];
        StationPickerPopWin picker = new StationPickerPopWin(activity, lines, (line, station) -> {
            picked[0] = line;
            picked[1] = station;
        });
        picker.showPopWin(activity);
        picker.initStationPickerView();
        run(500);
        LoopView routes = picker.contentView.findViewById(R.id.picker_route);
        LoopView stations = picker.contentView.findViewById(R.id.picker_station);
        int row = routes.getHeight() / 5;

        // A slow drag up by a row and a half settles on the next line, whose stations the other wheel then shows.
        touch(routes, row * 1.5f, 50);
        run(500);
        // A fling up runs on to the last station; a slow drag down by a row stops one before it.
        touch(stations, row * 2, 5);
        run(6000);
        picker.contentView.findViewById(R.id.btn_confirm).performClick();
        assertEquals(lines.get(1), picked[0]);
        assertEquals("国贸", ((TrafficStationData) picked[1]).getStationName());

        touch(stations, -row, 50);
        run(500);
        picker.contentView.findViewById(R.id.btn_confirm).performClick();
        assertEquals("团结湖", ((TrafficStationData) picked[1]).getStationName());

        // A fling down runs back to the first item, "不限": any station.
        touch(stations, -row * 2, 5);
        run(6000);
        picker.contentView.findViewById(R.id.btn_confirm).performClick();
        assertEquals(lines.get(1), picked[0]);
        assertNull(picked[1]);
    }
}
