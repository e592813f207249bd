// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Projection (the SDK's renderer is not
// served here): converts between places and screen points for one map status, in Web Mercator
// with tiles of 256 dp, so that at zoom z the whole world is 256 dp x 2^z wide; the status's
// target sits at the centre of the view.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class Projection {
    final LatLng target;
    final float zoom;
    final int width;
    final int height;
    final float density;
    private final double worldSize;

    Projection(LatLng target, float zoom, int width, int height, float density) {
        this.target = target;
        this.zoom = zoom;
        this.width = width;
        this.height = height;
        this.density = density;
        this.worldSize = worldSize(zoom, density);
    }

    static double worldSize(double zoom, float density) {
        return 256 * density * Math.pow(2, zoom);
    }

    /** The Mercator x of a longitude, 0 to 1 from west to east. */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** The Mercator y of a latitude, 0 to 1 from north to south. */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng latLng(double x, double y) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    public Point toScreenLocation(LatLng point) {
        return new Point((int) Math.round((x(point.longitude) - x(target.longitude)) * worldSize + width / 2.0),
                (int) Math.round((y(point.latitude) - y(target.latitude)) * worldSize + height / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        return latLng(x(target.longitude) + (point.x - width / 2.0) / worldSize,
                y(target.latitude) + (point.y - height / 2.0) / worldSize);
    }

    /** The places that the view shows. */
    LatLngBounds bounds() {
        return new LatLngBounds.Builder().include(fromScreenLocation(new Point(0, height)))
                .include(fromScreenLocation(new Point(width, 0))).build();
    }
}
