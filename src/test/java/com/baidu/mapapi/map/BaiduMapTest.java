package com.baidu.mapapi.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The map stand-in's status changes, as the map screens rely on them, and DistanceUtil. */
@RunWith(RobolectricTestRunner.class)
public class BaiduMapTest {
    private final List<String> calls = new ArrayList<>();
    private MapStatus finished;

    private final BaiduMap.OnMapStatusChangeListener recorder = new BaiduMap.OnMapStatusChangeListener() {
        public void onMapStatusChangeStart(MapStatus status) {
            calls.add("start " + status.zoom);
        }

        public void onMapStatusChangeStart(MapStatus status, int reason) {
            calls.add("start " + reason);
        }

        public void onMapStatusChange(MapStatus status) {
            calls.add("change " + status.zoom);
        }

        public void onMapStatusChangeFinish(MapStatus status) {
            calls.add("finish " + status.zoom);
            finished = status;
        }
    };

    private static void near(Point expected, Point actual) {
        assertTrue(expected + " != " + actual, Math.abs(expected.x - actual.x) <= 1 && Math.abs(expected.y - actual.y) <= 1);
    }

    @Test
    public void statusChangesReachTheListenerLaterWithTheBoundsTheViewShows() {
        MapView view = new MapView(RuntimeEnvironment.getApplication(), null);
        BaiduMap map = view.getMap();
        map.setOnMapLoadedCallback(() -> calls.add("loaded"));
        map.setOnMapStatusChangeListener(recorder);
        view.layout(0, 0, 480, 800);
        LatLng place = new LatLng(39.9, 116.4);
        map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(place, 15));
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "start 12.0", "start 3", "change 15.0", "finish 15.0"), calls);
        assertEquals(place, finished.target);

        // The bounds are the view's corners, as wide as 480 pixels are at zoom 15 there.
        Projection projection = map.getProjection();
        LatLngBounds bound = finished.bound;
        near(new Point(0, 800), projection.toScreenLocation(bound.southwest));
        near(new Point(480, 0), projection.toScreenLocation(bound.northeast));
        near(finished.targetScreen, projection.toScreenLocation(place));
        double metresPerPixel = Math.cos(Math.toRadians(bound.southwest.latitude)) * 2 * Math.PI * 6371000
                / (256 * view.getResources().getDisplayMetrics().density * Math.pow(2, 15));
        assertEquals(480 * metresPerPixel, DistanceUtil.getDistance(bound.southwest,
                new LatLng(bound.southwest.latitude, bound.northeast.longitude)), 5);

        // Scrolling by a point's offset from the centre brings that point to the centre.
        LatLng corner = projection.fromScreenLocation(new Point(400, 100));
        map.setMapStatus(MapStatusUpdateFactory.scrollBy(400 - 240, 100 - 400));
        near(new Point(240, 400), map.getProjection().toScreenLocation(corner));

        // Fitting bounds shows both places, filling the view's width or height.
        LatLng west = new LatLng(39.95, 116.30);
        LatLng east = new LatLng(39.85, 116.50);
        map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(new LatLngBounds.Builder().include(west).include(east).build()));
        Point w = map.getProjection().toScreenLocation(west);
        Point e = map.getProjection().toScreenLocation(east);
        assertTrue(w + " " + e, w.x >= -1 && e.x <= 481 && w.y >= -1 && e.y <= 801
                && (e.x - w.x >= 478 || e.y - w.y >= 798));

        // A user's zoom is reported with the gesture reason.
        calls.clear();
        map.performZoom(16.5f);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.toString(), calls.contains("start 1") && calls.contains("finish 16.5"));
    }

    @Test
    public void distanceIsAlongTheGreatCircle() {
        assertEquals(111195, DistanceUtil.getDistance(new LatLng(0, 0), new LatLng(1, 0)), 1);
        assertEquals(1067000, DistanceUtil.getDistance(new LatLng(39.9042, 116.4074), new LatLng(31.2304, 121.4737)), 2000);
    }
}
