package cn.brivelin.map.utils;

import com.baidu.mapapi.map.Marker;

import java.util.List;

/**
 * Map helpers.
 */
public class MapUtils {

    /** Takes the markers off the map and empties the list. */
    public static void clearMarkers(List<Marker> markers) {
        if (markers == null) {
            return;
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }
}
