// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.PolylineOptions (the SDK's renderer is not
// served here): the places of a line to add; nothing is drawn, so its width and colour change
// nothing.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private List<LatLng> points;

    public PolylineOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolylineOptions width(int width) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    @Override
    Overlay create() {
        return new Polyline(points);
    }
}
