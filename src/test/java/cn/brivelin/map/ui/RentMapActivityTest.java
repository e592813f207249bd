/*
 * Drives RentMapActivity end to end on the local Backend with Beijing's data. setUp starts the
 * backend, fixes the location to report, waits for the city config file, and brings the activity
 * up in two halves so the first district markers arrive before layout. Each test then acts on the
 * Baidu map or the views, calls settle to let answers arrive, and reads state back through
 * markers, houses, panel and assertMap. The tests cover zoom levels, district-to-zone-to-community
 * taps with the house list and detail page, the filter drawer and menu, a search result and
 * locating.
 */
package cn.brivelin.map.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.brivelin.map.MapApp;
import cn.brivelin.map.R;
import cn.brivelin.map.search.MapSearchActivity;
import cn.brivelin.map.view.MoreChoiceMenu;
import cn.brivelin.map.widget.slidinguppanel.SlidingUpPanelLayout;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.brivelin.base.util.Constants;
import com.brivelin.proto.Common.HouseFilterData;
import com.brivelin.proto.Mapsearchhouse.MapAreaHouseData;
import com.zentadex.erp.backend.Backend;
import com.zentadex.erp.h5.BaseHtmlActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The rent map, started as Android starts it, on the backend replacement's data (Beijing). */
@RunWith(RobolectricTestRunner.class)
public class RentMapActivityTest {
    /**
     * Rebuilt in every setUp; map is the MapView's map that every marker and status check reads.
     */
    private ActivityController<RentMapActivity> controller;
    private RentMapActivity activity;
    private BaiduMap map;

    @Before
    public void setUp() throws Exception {
        Backend.ensureStarted();
        // The location reported to the activity comes from this property as latitude, longitude,
        // then city; the locate test expects exactly these coordinates.
        System.setProperty(LocationClient.SETTING, "39.9951,116.4705,北京市");
        // The app's start fetches the city config; it runs again now that the backend is up.
        File config = new File(RuntimeEnvironment.getApplication().getCacheDir(), Constants.CONFIG_FOLDER + "/" + Constants.CONFIG_FILE_NAME);
        new MapApp().initModuleData(RuntimeEnvironment.getApplication());
        // Waits up to 500 rounds of 5 ms, about 2.5 s, for the config file; if it never appears
        // the loop just ends and the activity starts without it.
        for (int i = 0; i < 500 && !config.exists(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RentMapActivity.class);
        // As the start plays it: the first district answer is in before the map is first laid out.
        controller = Robolectric.buildActivity(RentMapActivity.class, intent)
                .create().start().postCreate(null).resume();
        activity = controller.get();
        map = ((MapView) activity.findViewById(R.id.map_view)).getMap();
        // Up to 500 rounds of 10 ms, about 5 s, for the first markers, polled before postResume
        // and visible lay the map out.
        for (int i = 0; i < 500 && map.getMarkers().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Only now is the window made visible and laid out, which settle needs to size its frame
        // bitmap.
        controller.postResume().visible();
        settle();
    }

    @After
    public void tearDown() {
        // Clearing the property after each test keeps the fixed location out of other test
        // classes.
        System.clearProperty(LocationClient.SETTING);
    }

    /** Runs the main thread with its clock, drawing frames, until the backend's answers are in. */
    private void settle() throws InterruptedException {
        View decor = activity.getWindow().getDecorView();
        // The bitmap is sized from the decor view, so settle must only run after the window has a
        // size.
        Bitmap frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // 30 rounds of 100 ms advance the main looper's clock by 3 s, running delayed posts; the
        // 10 ms real sleeps give the backend's threads time to answer.
        for (int i = 0; i < 30; i++) {
            decor.draw(new Canvas(frame));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** The markers, each as the area's name and house count. */
    private List<String> markers() {
        List<String> texts = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            // Each marker carries its MapAreaHouseData under the key "info" in its extra Bundle;
            // every marker on the map is expected to have one.
            MapAreaHouseData area = (MapAreaHouseData) marker.getExtraInfo().getSerializable("info");
            texts.add(area.getName() + " " + area.getNum());
        }
        return texts;
    }

    private Marker marker(String name) {
        for (Marker marker : map.getMarkers()) {
            if (name.equals(((MapAreaHouseData) marker.getExtraInfo().getSerializable("info")).getName())) {
                return marker;
            }
        }
        // The failure lists the markers present, so a wrong zoom level or tap shows in the
        // message.
        throw new AssertionError("no marker " + name + " in " + markers());
    }

    private void assertMap(double latitude, double longitude, float zoom) {
        // Tolerances of 1e-4 for coordinates and 1e-3 for zoom absorb rounding in the map status.
        assertEquals(latitude, map.getMapStatus().target.latitude, 1e-4);
        assertEquals(longitude, map.getMapStatus().target.longitude, 1e-4);
        assertEquals(zoom, map.getMapStatus().zoom, 1e-3);
    }

    /** A tap on the text: on the view it is part of that takes taps. */
    private void tapText(String text) {
        // find returns the first TextView, depth-first, whose text is exactly this, so the text
        // must be on screen and its first match must be the intended one.
        View view = find(activity.getWindow().getDecorView(), text);
        // Climbs from the label to the nearest ancestor with a click listener, so a label inside a
        // clickable row clicks the row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Children are searched depth-first in index order; a view that is not a ViewGroup simply
        // ends the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        // null means nothing under this view matched.
        return null;
    }

    private SlidingUpPanelLayout.PanelState panel() {
        return ((SlidingUpPanelLayout) activity.findViewById(R.id.sliding_layout)).getPanelState();
    }

    private List<String> houses() {
        RecyclerView list = activity.findViewById(R.id.housing_list);
        List<String> titles = new ArrayList<>();
        // Only rows the RecyclerView has laid out as children are read, in their child order.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.map_house_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void zoomBandsShowDistrictsZonesAndCommunitiesWithCounts() throws Exception {
        // The map opens on this centre at zoom 13, not on the reported location, and at this level
        // markers are districts.
        assertMap(39.915119, 116.403963, 13);
        assertEquals(List.of("朝阳区 7", "海淀区 3", "东城区 2"), markers());

        map.performZoom(15.5f);
        settle();
        // At 15.5 markers are zones; at 16.5 they are communities.
        assertEquals(List.of("东直门 2"), markers());

        map.performZoom(16.5f);
        settle();
        assertEquals(List.of("朝阳门社区 2"), markers());
    }

    @Test
    public void tapsGoFromDistrictToZoneToACommunitysHouses() throws Exception {
        map.performMarkerClick(marker("朝阳区"));
        settle();
        // A district tap centres on that district and zooms to 15, where its zones load.
        assertMap(39.9219, 116.4431, 15);
        assertEquals(List.of("国贸 4", "望京 2", "三里屯 1"), markers());

        map.performMarkerClick(marker("国贸"));
        settle();
        // A zone tap zooms one level further, to 16, where communities load.
        assertEquals(16, map.getMapStatus().zoom, 1e-3);
        assertEquals(List.of("建外SOHO 3", "国贸公寓 1"), markers());

        map.performMarkerClick(marker("建外SOHO"));
        settle();
        // A community tap anchors the panel, names the community in map_ha_info, lists its houses
        // and raises its marker from z-index 10 to 20.
        assertEquals(SlidingUpPanelLayout.PanelState.ANCHORED, panel());
        assertEquals("建外SOHO", ((TextView) activity.findViewById(R.id.map_ha_info)).getText().toString());
        assertEquals(List.of("建外SOHO 精装一居", "建外SOHO 两居次卧", "建外SOHO 南向两居"), houses());
        assertEquals(20, marker("建外SOHO").getZIndex());

        ((RecyclerView) activity.findViewById(R.id.housing_list)).getChildAt(2).performClick();
        // The tapped row starts BaseHtmlActivity with a url extra; the page is then fetched from
        // that url, so the check covers what the backend serves for that house.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseHtmlActivity.class.getName(), detail.getComponent().getClassName());
        String page = new String(new URL(detail.getStringExtra("url")).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("<h1>建外SOHO 南向两居</h1>") && page.contains("13800元/月") && page.contains("北京朝阳区国贸建外SOHO"));

        // A tap on empty map collapses the panel and returns the focused marker to z-index 10.
        map.performMapClick(new LatLng(39.95, 116.40));
        settle();
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, panel());
        assertEquals(10, marker("建外SOHO").getZIndex());

        map.performMarkerClick(marker("国贸公寓"));
        settle();
        assertEquals(List.of("国贸公寓 一居室"), houses());
        // After a second house list the list still has one item decoration, so loading houses does
        // not add another.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.housing_list)).getItemDecorationCount());
    }

    @Test
    public void filterDrawerReloadsMarkersWithTheChosenHousesCounts() throws Exception {
        // map_filter opens the drawer on the end side.
        activity.findViewById(R.id.map_filter).performClick();
        settle();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertTrue(drawer.isDrawerOpen(Gravity.END));

        tapText("合租");
        // Confirming closes the drawer and reloads the markers with counts of the chosen houses
        // only.
        tapText("确定");
        settle();
        assertFalse(drawer.isDrawerOpen(Gravity.END));
        // A district with no matching house keeps its marker, with count 0.
        assertEquals(List.of("朝阳区 2", "海淀区 1", "东城区 0"), markers());
    }

    @Test
    public void filterMenuTurnsTheCheckedLabelsIntoTheFilter() {
        // The filter menu is the navigation view's first child; its listener is replaced by one
        // that records the last filter passed.
        MoreChoiceMenu menu = (MoreChoiceMenu) ((ViewGroup) activity.findViewById(R.id.nav_view)).getChildAt(0);
        HouseFilterData[] chosen = new HouseFilterData[1];
        // chosen is a one-slot array so the lambda can write to it.
        menu.setOnConfigureListener(filter -> chosen[0] = filter);

        tapText("3000-5000元");
        tapText("一居");
        tapText("二居");
        tapText("确定");
        // The price range becomes min and max price, and each room choice becomes one room entry,
        // 1 and 2 here.
        assertEquals(HouseFilterData.newBuilder().setMinPrice(3000).setMaxPrice(5000).addRoom(1).addRoom(2).build(), chosen[0]);

        // "不限" takes the place of the rooms checked; it sets no rooms.
        tapText("不限");
        tapText("确定");
        assertEquals(HouseFilterData.newBuilder().setMinPrice(3000).setMaxPrice(5000).build(), chosen[0]);

        // Tapping the range again unchecks it; with neither price nor rooms checked the menu
        // passes null rather than an empty filter.
        tapText("3000-5000元");
        tapText("确定");
        assertNull(chosen[0]);
    }

    @Test
    public void searchResultMovesTheMapToTheCommunityAndFocusesIt() throws Exception {
        activity.findViewById(R.id.map_search).performClick();
        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MapSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        // The search screen gets the current city's code, 131 for this Beijing setup.
        assertEquals("131", search.intent.getStringExtra("cityCode"));

        // What MapSearchActivity gives back for a tapped community.
        MapAreaHouseData found = MapAreaHouseData.newBuilder().setId("h131_3").setName("望京西园").setDegreeType("ha")
                .setLatitude(39.9943).setLongitude(116.4688).setNum(2).build();
        // The activity acts on the extra even with RESULT_CANCELED, so the result code does not
        // gate the move.
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_CANCELED, new Intent().putExtra("searchKeyword", found));
        settle();

        // The map zooms to 16 on the found community, shows its one marker raised to 20, and
        // anchors the panel with its houses.
        assertEquals(16, map.getMapStatus().zoom, 1e-3);
        assertEquals(List.of("望京西园 2"), markers());
        assertEquals(20, marker("望京西园").getZIndex());
        assertEquals(SlidingUpPanelLayout.PanelState.ANCHORED, panel());
        assertEquals(List.of("望京西园 三居", "望京西园 主卧"), houses());
    }

    @Test
    public void locateMeCentresTheMapOnTheReportedPlace() throws Exception {
        // Zooming out first shows that the move to 18 below comes from the locate button.
        map.performZoom(12);
        settle();

        activity.findViewById(R.id.location_iv).performClick();
        // The toast appears at once; the location result comes later, so 5 s of looper time are
        // run.
        assertEquals("正在定位中...", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        settle();

        // The map centres on the coordinates set in setUp at zoom 18, shows them as the location
        // data, and loads the community there.
        assertMap(39.9951, 116.4705, 18);
        assertEquals(39.9951, map.getLocationData().latitude, 1e-9);
        assertEquals(List.of("望京西园 2"), markers());
    }

    @Test
    public void aLeftMapGetsNoMoreLocationFixes() throws Exception {
        // A location is requested, then the activity is destroyed before the result arrives.
        activity.findViewById(R.id.location_iv).performClick();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After those 5 s the map still shows its opening centre and zoom, so the destroyed screen
        // took no location result.
        assertMap(39.915119, 116.403963, 13);
    }
}
