/*
 * Exercises the traffic line map through the screens that open it. start builds an activity
 * through Robolectric's full lifecycle and settles it. settle alternates drawing the window with
 * running queued main-thread work, because map updates and backend answers arrive asynchronously.
 * The helpers turn map state into plain strings: markers reads the station or community attached
 * to each marker, line maps each polyline point back to the station marker on it, and assertMap
 * checks the camera. pick and searchAndTap play the user through the station picker and the bus
 * line search.
 */
package cn.brivelin.map.ui;

import static com.zentadex.erp.start.PopupUser.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brivelin.map.R;
import cn.brivelin.map.data.MarkerCache;
import cn.brivelin.map.widget.stationpicker.StationPickerPopWin;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.brivelin.base.views.looper.LoopViewTest;
import com.brivelin.proto.Mapsearchhouse.MapAreaHouseData;
import com.brivelin.proto.Mapsearchhouse.TrafficLineData;
import com.brivelin.proto.Mapsearchhouse.TrafficStationData;
import com.zentadex.erp.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The metro and bus line maps, started as Android starts them, on the backend replacement's Beijing data. */
@RunWith(RobolectricTestRunner.class)
public class TrafficMapActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, because each test's activities, picker and search load their
        // lines, stations and communities from the backend.
        Backend.ensureStarted();
    }

    /** Runs the main thread, drawing the screen, until the backend's answers are in. */
    private static void settle(Activity activity) throws InterruptedException {
        View decor = activity.getWindow().getDecorView();
        // Before its first layout the decor view can measure 0 by 0, and Bitmap.createBitmap
        // rejects a zero size, so each side is at least 1 px.
        Bitmap frame = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        // The loop runs a fixed ten rounds and checks no condition. Each round draws the window,
        // so draw-time work runs, and then lets LoopViewTest.run process the queued work.
        for (int i = 0; i < 10; i++) {
            decor.draw(new Canvas(frame));
            LoopViewTest.run(100);
        }
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) throws InterruptedException {
        // setClass rewrites the given intent in place to target type, so an intent captured from
        // another activity can be started as it is. setup() takes the activity through create,
        // start and resume and makes it visible before settling.
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        settle(activity);
        return activity;
    }

    private static BaiduMap map(Activity activity) {
        return ((MapView) activity.findViewById(R.id.map_view)).getMap();
    }

    /** Each marker as its station's name, or its community's name and house count. */
    private static List<String> markers(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (Marker marker : map(activity).getMarkers()) {
            // Each marker stores its data under "info": a TrafficStationData for a station, read
            // as "国贸", or a MapAreaHouseData for a community, read as "建外SOHO 3". Any other type
            // fails the cast.
            Object info = marker.getExtraInfo().getSerializable("info");
            texts.add(info instanceof TrafficStationData ? ((TrafficStationData) info).getStationName()
                    : ((MapAreaHouseData) info).getName() + " " + ((MapAreaHouseData) info).getNum());
        }
        return texts;
    }

    private static Marker marker(Activity activity, String name) {
        // This relies on markers listing in the same order as getMarkers. A name that is not on
        // the map gives index -1, and get then throws.
        return map(activity).getMarkers().get(markers(activity).indexOf(name));
    }

    /** The line drawn, by the station at each of its points. */
    private static List<String> line(Activity activity) {
        List<String> stops = new ArrayList<>();
        // The polylines come from the map's private overlays field, and other overlays add no
        // points. Each point is matched to markers by exact coordinate equality, so a point with
        // no station marker on it adds nothing. At community zoom the line therefore reads empty.
        for (Overlay overlay : ReflectionHelpers.<List<Overlay>>getField(map(activity), "overlays")) {
            for (LatLng point : overlay instanceof Polyline ? ((Polyline) overlay).getPoints() : List.<LatLng>of()) {
                for (Marker marker : map(activity).getMarkers()) {
                    if (marker.getPosition().latitude == point.latitude && marker.getPosition().longitude == point.longitude) {
                        // A community marker lying exactly on a line point would fail this cast.
                        stops.add(((TrafficStationData) marker.getExtraInfo().getSerializable("info")).getStationName());
                    }
                }
            }
        }
        return stops;
    }

    private static void assertMap(Activity activity, float zoom, double latitude, double longitude) {
        // The tolerances are 0.001 for zoom and 1e-6 degrees for the centre, so the camera must
        // sit on the station's own coordinates.
        assertEquals(zoom, map(activity).getMapStatus().zoom, 1e-3);
        assertEquals(latitude, map(activity).getMapStatus().target.latitude, 1e-6);
        assertEquals(longitude, map(activity).getMapStatus().target.longitude, 1e-6);
    }

    /** The station picker shown: the user drags its wheels by rows (up: later items) and confirms. */
    private static void pick(Activity activity, int routeRows, int stationRows) throws InterruptedException {
        // The picker is the popup window that opened last. It is settled before dragging so its
        // wheels are laid out and filled.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        settle(activity);
        View route = picker.getContentView().findViewById(R.id.picker_route);
        // One row is taken as a fifth of the route wheel's height, and the station wheel is moved
        // by the same row size. Settling between the drags lets the station wheel reload for the
        // new route first.
        touch(route, routeRows * route.getHeight() / 5f, 50);
        settle(activity);
        touch(picker.getContentView().findViewById(R.id.picker_station), stationRows * route.getHeight() / 5f, 50);
        settle(activity);
        picker.getContentView().findViewById(R.id.btn_confirm).performClick();
        settle(activity);
    }

    /** From the rent map's metro button: line 10 and its station 国贸. */
    private static TrafficMapActivity openLine10AtGuomao() throws InterruptedException {
        RentMapActivity rent = start(RentMapActivity.class, new Intent());
        rent.findViewById(R.id.map_route_metro).performClick();
        pick(rent, 1, 4);
        // getNextStartedActivity returns the intent the rent map started without running it, and
        // start then launches that intent here.
        Intent started = shadowOf(rent).getNextStartedActivity();
        assertEquals("metro", started.getStringExtra("lineType"));
        return start(TrafficMapActivity.class, started);
    }

    @Test
    public void metroPickerOpensTheLineMapZoomedToThePickedStation() throws Exception {
        TrafficMapActivity traffic = openLine10AtGuomao();
        assertEquals("地铁10号线", ((TextView) traffic.findViewById(R.id.map_traffic_name)).getText().toString());
        // The picked station's marker comes first, while the line runs in route order.
        assertEquals(List.of("国贸", "知春路", "三元桥", "团结湖"), markers(traffic));
        assertEquals(List.of("知春路", "三元桥", "团结湖", "国贸"), line(traffic));
        assertMap(traffic, 16, 39.9088, 116.4612);
    }

    @Test
    public void stationCommunitiesShowTheirHousesAndAnotherPickRedrawsTheLine() throws Exception {
        TrafficMapActivity traffic = openLine10AtGuomao();
        // At zoom 17 the station markers give way to the communities around 国贸, each labelled with
        // its house count.
        map(traffic).performZoom(17);
        settle(traffic);
        assertEquals(List.of("建外SOHO 3", "国贸公寓 1"), markers(traffic));
        assertEquals(List.of(), line(traffic));

        // Tapping a community fills the housing list with one row per house, 3 here.
        map(traffic).performMarkerClick(marker(traffic, "建外SOHO 3"));
        settle(traffic);
        RecyclerView houses = traffic.findViewById(R.id.housing_list);
        assertEquals(3, houses.getChildCount());
        assertEquals("建外SOHO 精装一居", ((TextView) houses.getChildAt(0).findViewById(R.id.map_house_title)).getText().toString());

        // A tap on open map followed by a zoom back to 15 brings the stations and their line back.
        map(traffic).performMapClick(new LatLng(39.95, 116.40));
        map(traffic).performZoom(15);
        settle(traffic);
        assertEquals(List.of("知春路", "三元桥", "团结湖", "国贸"), line(traffic));
        // Tapping a station zooms to 17 on its coordinates and shows only its own communities.
        map(traffic).performMarkerClick(marker(traffic, "三元桥"));
        settle(traffic);
        assertMap(traffic, 17, 39.9612, 116.4566);
        assertEquals(List.of("三里屯SOHO 1"), markers(traffic));

        // The traffic bar reopens the picker on line 10; line 1 with any station shows its middle station.
        traffic.findViewById(R.id.map_traffic).performClick();
        pick(traffic, -1, 0);
        assertEquals("地铁1号线", ((TextView) traffic.findViewById(R.id.map_traffic_name)).getText().toString());
        assertEquals(List.of("公主坟", "西单", "天安门东", "东单", "国贸", "四惠"), line(traffic));
        assertMap(traffic, 15.5f, 39.9079, 116.4182);
    }

    @Test
    public void aFilterOverTheStationsShowsTheirCommunitiesAndAPickOfNoLineKeepsTheLine() throws Exception {
        TrafficMapActivity traffic = openLine10AtGuomao();
        // Confirming the filter without changes shows the communities near the stations, the same
        // two seen at zoom 17.
        traffic.findViewById(R.id.map_filter).performClick();
        traffic.findViewById(R.id.more_choice_confirm).performClick();
        settle(traffic);
        assertEquals(List.of("建外SOHO 3", "国贸公寓 1"), markers(traffic));

        map(traffic).performZoom(15);
        settle(traffic);
        traffic.findViewById(R.id.map_traffic).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ReflectionHelpers.<StationPickerPopWin.OnStationPickedListener>getField(picker, "listener").onStationPickCompleted(null, null);
        map(traffic).performMarkerClick(marker(traffic, "三元桥"));
        settle(traffic);
        assertEquals("地铁10号线", ((TextView) traffic.findViewById(R.id.map_traffic_name)).getText().toString());
        assertMap(traffic, 17, 39.9612, 116.4566);
    }

    @Test
    public void communitiesStillShowWhenTheHouseSummaryCacheIsNearlyFull() throws Exception {
        TrafficMapActivity traffic = openLine10AtGuomao();
        map(traffic).performZoom(17);
        settle(traffic);
        List<MapAreaHouseData> farAway = new ArrayList<>();
        for (int i = 0; i < 498; i++) {
            farAway.add(MapAreaHouseData.newBuilder().setName("far " + i).setLatitude(31.2).setLongitude(121.5).build());
        }
        ReflectionHelpers.<MarkerCache>getField(traffic, "markerCache").addHouseSummary(farAway);
        map(traffic).performZoom(17.5f);
        settle(traffic);
        assertEquals(List.of("建外SOHO 3", "国贸公寓 1"), markers(traffic));
    }

    /** The user types the keyword, presses Enter and taps the line found. */
    private static Intent searchAndTap(MapSearchBusRoute search, String keyword, String line) throws InterruptedException {
        EditText field = search.findViewById(R.id.map_search_bus);
        field.setText(keyword);
        // Enter is sent as a down event and then an up event on the field, and settling waits for
        // the lines found.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        settle(search);
        ListView list = search.findViewById(R.id.map_search_bus_history);
        // Every row whose name matches is clicked. If none matches, nothing is clicked and the
        // finishing check fails.
        for (int i = 0; i < list.getCount(); i++) {
            if (line.equals(((TrafficLineData) list.getItemAtPosition(i)).getLineName())) {
                shadowOf(list).performItemClick(i);
            }
        }
        assertTrue(search.isFinishing());
        // A search opened for a result finishes with a result intent, while one opened plainly
        // starts the line map instead. Whichever of the two exists is returned.
        return shadowOf(search).getResultIntent() != null ? shadowOf(search).getResultIntent() : shadowOf(search).getNextStartedActivity();
    }

    private static List<String> shownLines(MapSearchBusRoute search) {
        ListView list = search.findViewById(R.id.map_search_bus_history);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            lines.add(((TrafficLineData) list.getItemAtPosition(i)).getLineName());
        }
        // When the history header is hidden, the rows are wrapped in a marker list so one
        // assertion checks both the header and the rows. An empty hidden history reads ["no
        // history header", "[]"].
        return search.findViewById(R.id.search_bus_history_rl).isShown() ? lines : List.of("no history header", lines.toString());
    }

    @Test
    public void busSearchKeepsTheCityHistoryAndAnsweredRequest364RedrawsTheLine() throws Exception {
        Intent forBeijing = new Intent().putExtra("cityCode", "131");
        MapSearchBusRoute search = start(MapSearchBusRoute.class, forBeijing);
        assertEquals(List.of("no history header", "[]"), shownLines(search));
        TrafficMapActivity traffic = start(TrafficMapActivity.class, searchAndTap(search, "路", "419路"));
        assertEquals(List.of("东直门外", "三里屯", "望京西园四区"), line(traffic));
        assertMap(traffic, 15.5f, 39.933, 116.455);

        traffic.findViewById(R.id.map_traffic).performClick();
        // For a bus line, the traffic bar opens the search for a result with request code 364
        // rather than opening the station picker.
        ShadowActivity.IntentForResult request = shadowOf(traffic).getNextStartedActivityForResult();
        assertEquals(364, request.requestCode);
        search = start(MapSearchBusRoute.class, request.intent);
        // With a calling activity set, the search answers with a result, and receiveResult hands
        // that result back to the line map.
        shadowOf(search).setCallingActivity(traffic.getComponentName());
        assertEquals(List.of("419路"), shownLines(search));
        Intent result = searchAndTap(search, "1", "1路");
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        shadowOf(traffic).receiveResult(request.intent, Activity.RESULT_OK, result);
        settle(traffic);
        assertEquals("1路", ((TextView) traffic.findViewById(R.id.map_traffic_name)).getText().toString());
        assertEquals(List.of("公主坟南", "西单路口东", "东单路口西", "大北窑东", "四惠枢纽站"), line(traffic));

        search = start(MapSearchBusRoute.class, forBeijing);
        // The newest pick is listed first, and the history carries over into a new search screen.
        assertEquals(List.of("1路", "419路"), shownLines(search));
        search.findViewById(R.id.search_bus_history_clear).performClick();
        assertEquals(List.of("no history header", "[]"), shownLines(search));
        // Clearing empties both the shown list and the stored history, so a fresh screen shows
        // none.
        assertEquals(List.of("no history header", "[]"), shownLines(start(MapSearchBusRoute.class, forBeijing)));
    }
}
