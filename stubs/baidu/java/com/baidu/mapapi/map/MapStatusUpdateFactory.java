// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdateFactory (the SDK's renderer
// is not served here): the status changes that the code asks for.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(current -> new MapStatus(status.target != null ? status.target : current.target,
                Float.isNaN(status.zoom) ? current.zoom : status.zoom, null, null));
    }

    public static MapStatusUpdate newLatLngZoom(LatLng target, float zoom) {
        return new MapStatusUpdate(current -> new MapStatus(target, zoom, null, null));
    }

    /** Centres the bounds and takes the largest zoom at which the view shows them whole. */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        return new MapStatusUpdate(current -> {
            double west = Projection.x(bounds.southwest.longitude);
            double east = Projection.x(bounds.northeast.longitude);
            double north = Projection.y(bounds.northeast.latitude);
            double south = Projection.y(bounds.southwest.latitude);
            // The world's size in pixels at which the bounds fill the width or the height.
            double worldSize = Math.min(current.width / (east - west), current.height / (south - north));
            return new MapStatus(Projection.latLng((west + east) / 2, (north + south) / 2),
                    (float) (Math.log(worldSize / Projection.worldSize(0, current.density)) / Math.log(2)), null, null);
        });
    }

    /** Moves the target by a number of screen pixels, right and down for positive values. */
    public static MapStatusUpdate scrollBy(int x, int y) {
        return new MapStatusUpdate(current -> new MapStatus(current.fromScreenLocation(
                new Point(current.width / 2 + x, current.height / 2 + y)), current.zoom, null, null));
    }
}
