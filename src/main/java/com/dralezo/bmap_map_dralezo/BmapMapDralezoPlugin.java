package com.dralezo.bmap_map_dralezo;

import static me.yohom.foundation_dralezo.FoundationDralezoPluginKt.getHEAP;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.poi.PoiBoundSearchOption;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiFilter;
import com.baidu.mapapi.search.poi.PoiIndoorOption;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.share.LocationShareURLOption;
import com.dralezo.bmap_map_dralezo.sub_handler.SubHandler11;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * The Flutter plugin through which Dart drives Baidu search objects. A call's method is a
 * "class::method" key and goes to that key's handler; its arguments name the receiver by id
 * ("refId", an id in getHEAP()) and hold the argument ("var1"). Listeners send their results back
 * to Dart on the same channel, by id.
 */
public class BmapMapDralezoPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    /** The plugin's channel, named as its Dart package. */
    public static final String CHANNEL = "bmap_map_dralezo";

    /** The handler of one key: reads the call's arguments and replies once. */
    public interface Handler {
        void call(Object args, MethodChannel.Result result);
    }

    private final Map<String, Handler> handlerMap = new HashMap<>();

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        BinaryMessenger messenger = binding.getBinaryMessenger();
        handlerMap.putAll(SubHandler11.getSubHandler(messenger));
        putObjectHandlers();
        new MethodChannel(messenger, CHANNEL).setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Handler handler = handlerMap.get(call.method);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.call(call.arguments, result);
        }
    }

    /** Calls a listener's method in Dart with the object's id as var1, the object put in getHEAP(). */
    public static void callDart(BinaryMessenger messenger, String method, Object object) {
        Map<String, Object> args = new HashMap<>();
        args.put("var1", object == null ? null : store(object));
        new MethodChannel(messenger, CHANNEL).invokeMethod(method, args);
    }

    private static Integer store(Object object) {
        int id = System.identityHashCode(object);
        getHEAP().put(id, object);
        return id;
    }

    /**
     * Creators ("class::new") of the option objects and points that the handlers take by id, and
     * the fields ("class::field") that Dart reads of the points and POIs that results hold.
     */
    private void putObjectHandlers() {
        handlerMap.put("com.baidu.mapapi.model.LatLng::new", (args, result) ->
                result.success(store(new LatLng((Double) ((Map) args).get("var1"), (Double) ((Map) args).get("var2")))));
        handlerMap.put("com.baidu.mapapi.model.LatLngBounds::new", (args, result) ->
                result.success(store(new LatLngBounds.Builder()
                        .include((LatLng) getHEAP().get(((Map) args).get("var1")))
                        .include((LatLng) getHEAP().get(((Map) args).get("var2"))).build())));
        putCreator("com.baidu.mapapi.search.poi.PoiCitySearchOption", PoiCitySearchOption::new);
        putCreator("com.baidu.mapapi.search.poi.PoiNearbySearchOption", PoiNearbySearchOption::new);
        putCreator("com.baidu.mapapi.search.poi.PoiBoundSearchOption", PoiBoundSearchOption::new);
        putCreator("com.baidu.mapapi.search.poi.PoiDetailSearchOption", PoiDetailSearchOption::new);
        putCreator("com.baidu.mapapi.search.poi.PoiIndoorOption", PoiIndoorOption::new);
        putCreator("com.baidu.mapapi.search.poi.PoiFilter.Builder", PoiFilter.Builder::new);
        putCreator("com.baidu.mapapi.search.district.DistrictSearchOption", DistrictSearchOption::new);
        putCreator("com.baidu.mapapi.search.geocode.GeoCodeOption", GeoCodeOption::new);
        putCreator("com.baidu.mapapi.search.geocode.ReverseGeoCodeOption", ReverseGeoCodeOption::new);
        putCreator("com.baidu.mapapi.search.share.LocationShareURLOption", LocationShareURLOption::new);
        this.<LatLng>putField("com.baidu.mapapi.model.LatLng::latitude", point -> point.latitude);
        this.<LatLng>putField("com.baidu.mapapi.model.LatLng::longitude", point -> point.longitude);
        this.<PoiInfo>putField("com.baidu.mapapi.search.core.PoiInfo::name", poi -> poi.name);
        this.<PoiInfo>putField("com.baidu.mapapi.search.core.PoiInfo::location", poi -> poi.location);
    }

    private void putCreator(String type, Supplier<Object> creator) {
        handlerMap.put(type + "::new", (args, result) -> result.success(store(creator.get())));
    }

    /** A field of the receiver: a point is replied by id, a value as it is; an unknown receiver is an error. */
    @SuppressWarnings("unchecked")
    private <T> void putField(String key, Function<T, Object> field) {
        handlerMap.put(key, (args, result) -> {
            Object value;
            try {
                value = field.apply((T) getHEAP().get(((Map) args).get("refId")));
            } catch (RuntimeException e) {
                result.error(e.getMessage(), null, null);
                return;
            }
            result.success(value instanceof LatLng ? store(value) : value);
        });
    }
}
