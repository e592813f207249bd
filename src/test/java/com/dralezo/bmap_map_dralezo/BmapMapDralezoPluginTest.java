/*
 * Drives the map search plugin over its method channel the way Dart would. Each call sends a key
 * made of package, class, "::" and member. The receiver's ref id goes as refId and the arguments
 * as var1, var2 and so on. Objects come back as ref ids that later calls pass on. Search listeners
 * answer by calling into Dart, so the fake Dart side keeps each listener's first argument. A test
 * then reads the result id from there once the search call has returned.
 */
package com.dralezo.bmap_map_dralezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zentadex.erp.DartResult;
import com.zentadex.erp.MainActivity;

import io.flutter.embedding.engine.dart.DartExecutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Dart drives Baidu search objects through the plugin that MainActivity's engine registers. */
@RunWith(RobolectricTestRunner.class)
public class BmapMapDralezoPluginTest {
    /**
     * A full key is a prefix, a class name, "::" and a member, as in POI +
     * "PoiSearch::newInstance".
     */
    private static final String POI = "com.baidu.mapapi.search.poi.";
    private static final String GEO = "com.baidu.mapapi.search.geocode.";
    private static final String DISTRICT = "com.baidu.mapapi.search.district.";
    /**
     * Already ends in "::", so LAT_LNG + "latitude" is a complete key.
     */
    private static final String LAT_LNG = "com.baidu.mapapi.model.LatLng::";

    /**
     * Set afresh before each test from a newly built main screen.
     */
    private DartExecutor dart;
    /** The id that each listener method last sent to Dart. */
    private final Map<String, Object> sent = new HashMap<>();

    @Before
    public void setUp() {
        dart = Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine().getDartExecutor();
        // Stores the id under the part of the method name after "::", so a call named like
        // "...::onGetPoiResult" lands under "onGetPoiResult". A later call of the same name
        // overwrites the earlier id.
        dart.setDartSide((channel, call, callback) ->
                sent.put(call.method.substring(call.method.indexOf("::") + 2), ((Map<?, ?>) call.arguments).get("var1")));
    }

    /**
     * Idles the main looper after sending, so replies and listener callbacks posted there run
     * before the check. Exactly one reply must then have arrived, whether success, error or
     * not-implemented. Tests pass a null refId for constructors and newInstance, which have no
     * receiver.
     */
    private DartResult call(String key, Object refId, Object... vars) {
        Map<String, Object> args = new HashMap<>();
        args.put("refId", refId);
        for (int i = 0; i < vars.length; i++) {
            args.put("var" + (i + 1), vars[i]);
        }
        DartResult result = new DartResult();
        dart.callNative(BmapMapDralezoPlugin.CHANNEL, key, args, result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, result.replies);
        return result;
    }

    /**
     * Like call, but also fails on an error reply and returns the success value.
     */
    private Object value(String key, Object refId, Object... vars) {
        DartResult result = call(key, refId, vars);
        assertEquals(null, result.errorCode);
        return result.value;
    }

    /**
     * Reads a LatLng ref id back as [latitude, longitude] with two channel calls.
     */
    private List<Object> point(Object id) {
        return Arrays.asList(value(LAT_LNG + "latitude", id), value(LAT_LNG + "longitude", id));
    }

    @Test
    public void poiSearchNearbyAndInCityGivesTheDataPois() {
        Object search = value(POI + "PoiSearch::newInstance", null);
        value(POI + "PoiSearch::setOnGetPoiSearchResultListener", search);
        Object nearby = value(POI + "PoiNearbySearchOption::new", null);
        value(POI + "PoiNearbySearchOption::keyword", nearby, "银行");
        // The LatLng is built first and its ref id is passed on as var1.
        value(POI + "PoiNearbySearchOption::location", nearby, value(LAT_LNG + "new", null, 39.9147, 116.4668));
        value(POI + "PoiNearbySearchOption::radius", nearby, 1000);
        assertEquals(true, value(POI + "PoiSearch::searchNearby", search, nearby));

        // Two banks lie within 1000 m, nearest first; the third, 1650 m away, does not.
        Object result = sent.get("onGetPoiResult");
        assertEquals(2, value(POI + "PoiResult::getTotalPoiNum", result));
        List<?> pois = (List<?>) value(POI + "PoiResult::getAllPoi", result);
        assertEquals(Arrays.asList("中国工商银行(国贸支行)", "招商银行(建外支行)"), names(pois));
        // The nearest POI's location must match the data exactly, read through its LatLng id.
        assertEquals(Arrays.asList(39.912503, 116.465757),
                point(value("com.baidu.mapapi.search.core.PoiInfo::location", pois.get(0))));

        Object inCity = value(POI + "PoiCitySearchOption::new", null);
        value(POI + "PoiCitySearchOption::city", inCity, "上海");
        value(POI + "PoiCitySearchOption::keyword", inCity, "地铁");
        assertEquals(true, value(POI + "PoiSearch::searchInCity", search, inCity));
        // sent now holds the city search's result, because the map keeps only the latest
        // onGetPoiResult.
        result = sent.get("onGetPoiResult");
        assertEquals(3, value(POI + "PoiResult::getTotalPoiNum", result));
        assertEquals(Arrays.asList("人民广场地铁站", "大世界地铁站", "南京东路地铁站"),
                names((List<?>) value(POI + "PoiResult::getAllPoi", result)));
    }

    /**
     * Fetches each PoiInfo's name with its own channel call, keeping the order that getAllPoi
     * gave.
     */
    private List<Object> names(List<?> pois) {
        List<Object> names = new ArrayList<>();
        for (Object poi : pois) {
            names.add(value("com.baidu.mapapi.search.core.PoiInfo::name", poi));
        }
        return names;
    }

    @Test
    public void geocodeReverseGeocodeAndDistrictSearchAnswerFromTheData() {
        // Each of the three searches follows the same steps: create the searcher, attach its
        // listener, build and fill an option, start the search, then read the listener's result id
        // from sent.
        Object coder = value(GEO + "GeoCoder::newInstance", null);
        value(GEO + "GeoCoder::setOnGetGeoCodeResultListener", coder);
        Object address = value(GEO + "GeoCodeOption::new", null);
        value(GEO + "GeoCodeOption::city", address, "北京");
        value(GEO + "GeoCodeOption::address", address, "北京市朝阳区建国路87号");
        assertEquals(true, value(GEO + "GeoCoder::geocode", coder, address));
        Object geocoded = sent.get("onGetGeoCodeResult");
        assertEquals(Arrays.asList(39.91912, 116.48832), point(value(GEO + "GeoCodeResult::getLocation", geocoded)));
        assertEquals(1, value(GEO + "GeoCodeResult::getPrecise", geocoded));

        Object place = value(GEO + "ReverseGeoCodeOption::new", null);
        value(GEO + "ReverseGeoCodeOption::location", place, value(LAT_LNG + "new", null, 31.2366, 121.4806));
        assertEquals(true, value(GEO + "GeoCoder::reverseGeoCode", coder, place));
        Object reversed = sent.get("onGetReverseGeoCodeResult");
        assertEquals("上海市黄浦区人民大道120号", value(GEO + "ReverseGeoCodeResult::getAddress", reversed));
        assertEquals(289, value(GEO + "ReverseGeoCodeResult::getCityCode", reversed));
        assertEquals(310101, value(GEO + "ReverseGeoCodeResult::getAdcode", reversed));
        Object detail = value(GEO + "ReverseGeoCodeResult::getAddressDetail", reversed);
        // The address component reports its distance as a string, not a number.
        assertEquals("80", value(GEO + "ReverseGeoCodeResult.AddressComponent::getDistance", detail));

        Object search = value(DISTRICT + "DistrictSearch::newInstance", null);
        value(DISTRICT + "DistrictSearch::setOnDistrictSearchListener", search);
        Object city = value(DISTRICT + "DistrictSearchOption::new", null);
        value(DISTRICT + "DistrictSearchOption::cityName", city, "北京");
        assertEquals(true, value(DISTRICT + "DistrictSearch::searchDistrict", search, city));
        Object district = sent.get("onGetDistrictResult");
        assertEquals(131, value(DISTRICT + "DistrictResult::getCityCode", district));
        assertEquals(Arrays.asList(39.915119, 116.403963), point(value(DISTRICT + "DistrictResult::getCenterPt", district)));
    }

    @Test
    public void anUnknownReceiverAnswersAnErrorAndAnUnknownKeyNotImplemented() {
        // Ref id 12345 names no object here. A known getter on it still answers once, but as an
        // error, while a method the plugin does not know answers not-implemented.
        DartResult unknownReceiver = call(POI + "PoiResult::getTotalPoiNum", 12345);
        assertNotNull(unknownReceiver.errorCode);
        assertTrue(call(POI + "PoiSearch::noSuchMethod", 12345).notImplemented);
    }
}
