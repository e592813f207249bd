// Stand-in for the Baidu map SDK's com.baidu.mapapi.utils.DistanceUtil (not served here): the
// great-circle distance between two places, as the search replacement computes it.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchData;

public final class DistanceUtil {
    private DistanceUtil() {
    }

    /** The distance in metres. */
    public static double getDistance(LatLng p1, LatLng p2) {
        return SearchData.distance(p1, p2);
    }
}
