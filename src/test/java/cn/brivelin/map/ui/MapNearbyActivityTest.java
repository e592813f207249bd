/*
 * Opens MapNearbyActivity with a place's coordinates, an address and a category keyword in its
 * Intent, then reads the Baidu map's markers. The pin for the place comes first with no title,
 * followed by the POIs found for the keyword. titles polls the main looper until the expected
 * number of markers is present, because search answers arrive later. The tests cover the chosen
 * tab's colour, each category's icon, the info window shown on a tap, an empty result, a keyword
 * with no tab, and the markers cleared when the screen is destroyed.
 */
package cn.brivelin.map.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import cn.brivelin.map.R;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The nearby facilities map, started from an Intent as Android starts it, on the Baidu search replacement's POIs. */
@RunWith(RobolectricTestRunner.class)
public class MapNearbyActivityTest {
    /**
     * The label view of each of the nine category tabs; chosenTabs reports chosen labels in this
     * order.
     */
    private static final int[] TEXTS = {R.id.nearby_bank_text, R.id.nearby_bus_text, R.id.nearby_metro_text,
            R.id.nearby_education_text, R.id.nearby_hospital_text, R.id.nearby_shopping_text, R.id.nearby_relax_text,
            R.id.nearby_club_text, R.id.nearby_restaurant_text};
    private ActivityController<MapNearbyActivity> controller;
    private MapNearbyActivity activity;
    private BaiduMap map;

    private void start(double latitude, double longitude, String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapNearbyActivity.class)
                .putExtra("latitude", latitude).putExtra("longtitude", longitude).putExtra("address", "here").putExtra("keyword", keyword);
        // Each call builds a new activity and replaces controller, activity and map, so one test
        // can open several places in turn.
        controller = Robolectric.buildActivity(MapNearbyActivity.class, intent).setup();
        activity = controller.get();
        map = ((MapView) activity.findViewById(R.id.nearby_map)).getMap();
    }

    /** The titles of the markers once count of them (the pin first) are on the map, or after 2 s. */
    private List<String> titles(int count) throws InterruptedException {
        // At most 200 rounds of 10 ms, about 2 s; the loop stops as soon as the count matches, and
        // a count never reached just returns what is present, failing the caller's assertion.
        for (int i = 0; i < 200 && map.getMarkers().size() != count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs anything posted after the last marker was added.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        map.getMarkers().forEach(marker -> titles.add(marker.getTitle()));
        return titles;
    }

    private boolean hasIcon(Marker marker, int icon) {
        Bitmap expected = BitmapDescriptorFactory.fromResource(icon).getBitmap();
        // sameAs compares pixels, so two descriptors made from the same resource count as equal.
        return marker.getIcon().getBitmap().sameAs(expected);
    }

    /** The labels of the tabs shown as chosen. */
    private List<String> chosenTabs() {
        List<String> chosen = new ArrayList<>();
        for (int id : TEXTS) {
            TextView text = activity.findViewById(id);
            // A tab counts as chosen only when its text colour equals the highlight colour
            // base_color_288FF6.
            if (text.getCurrentTextColor() == activity.getColor(R.color.base_color_288FF6)) {
                chosen.add(text.getText().toString());
            }
        }
        return chosen;
    }

    @Test
    public void pinsThePlaceAndMarksTheCategorysPoisInRangeNearestFirstNamedOnTap() throws InterruptedException {
        start(39.9147, 116.4668, "银行");
        // Both banks are in range of the place and come nearest first, after the untitled pin.
        assertEquals(Arrays.asList(null, "中国工商银行(国贸支行)", "招商银行(建外支行)"), titles(3));
        Marker pin = map.getMarkers().get(0);
        assertEquals(39.9147, pin.getPosition().latitude, 0);
        assertEquals(116.4668, pin.getPosition().longitude, 0);
        // The map opens at zoom 18 on the pin.
        assertEquals(18f, map.getMapStatus().zoom, 0);
        Marker bank = map.getMarkers().get(1);
        // A category marker carries that category's icon, not the plain position icon.
        assertTrue(hasIcon(bank, R.mipmap.map_bank) && !hasIcon(bank, R.mipmap.position));
        map.performMarkerClick(bank);
        // Tapping a POI marker shows an info window whose view is a TextView holding that marker's
        // title.
        assertEquals("中国工商银行(国贸支行)", ((TextView) map.getInfoWindow().getView()).getText().toString());

        start(39.915, 116.404, "美食");
        // No restaurant lies in range of this place, so only the pin is on the map.
        assertEquals(Arrays.asList((String) null), titles(2));
    }

    @Test
    public void aLeftScreenReleasesItsMap() throws InterruptedException {
        start(39.9147, 116.4668, "银行");
        assertEquals(3, titles(3).size());
        // Destroying the activity clears the map, so the held map reference now shows no markers.
        controller.pause().stop().destroy();
        assertEquals(List.of(), map.getMarkers());
    }

    @Test
    public void aTabSearchesItsCategoryAndIsChosenAndAnOtherKeywordChoosesNone() throws InterruptedException {
        start(31.2366, 121.4806, "地铁");
        assertEquals(Arrays.asList(null, "人民广场地铁站", "大世界地铁站"), titles(3));
        assertEquals(Arrays.asList("地铁"), chosenTabs());
        // The club tab's container takes the click, starts a new search and moves the highlight.
        activity.findViewById(R.id.nearby_club).performClick();
        assertEquals(Arrays.asList(null, "人广健身会所"), titles(2));
        assertEquals(Arrays.asList("健身"), chosenTabs());
        // Each tab's results use that tab's own icon.
        assertTrue(hasIcon(map.getMarkers().get(1), R.mipmap.map_club));

        // No keyword opens on banks; a keyword of no tab is searched as it is, under the plain icon.
        start(31.2366, 121.4806, null);
        // The bank found here differs from the Beijing one, so the search centres on the new
        // coordinates.
        assertEquals(Arrays.asList(null, "中国工商银行(人民广场支行)"), titles(2));
        assertEquals(Arrays.asList("银行"), chosenTabs());
        start(31.2366, 121.4806, "公园");
        assertEquals(Arrays.asList(null, "人民公园"), titles(2));
        // No tab matches 公园, so none is highlighted.
        assertEquals(Arrays.asList(), chosenTabs());
        assertTrue(hasIcon(map.getMarkers().get(1), R.mipmap.position));
    }
}
