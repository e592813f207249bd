// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Polyline (the SDK's renderer is not served
// here): a line through places, as a bus line overlay draws it.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {
    private final List<LatLng> points;

    Polyline(List<LatLng> points) {
        this.points = points;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
