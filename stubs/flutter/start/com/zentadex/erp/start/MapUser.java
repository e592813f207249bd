// The start's player of a user on a screen's Baidu map (through the map stand-in's perform* calls):
// "map tap <name>" taps the marker of the area or station of that name, "map click <latitude>
// <longitude>" taps the map there, "map zoom <level>" pinches to that zoom around the centre. It
// also tells what a screen's map shows: its zoom, its centre and its markers, each by the name
// (and house count) of the area or station it stands for, the line drawn, by its stops, and the
// text of its info window.
package com.zentadex.erp.start;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.brivelin.proto.Mapsearchhouse;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class MapUser {

    /** Plays the line's action (the words after "map") on the screen's map; false when it can't. */
    static boolean play(Activity screen, String action) {
        BaiduMap map = map(screen);
        String[] words = action.split("\\s+");
        if (map == null) {
            return false;
        }
        switch (words[0]) {
            case "tap":
                for (Marker marker : map.getMarkers()) {
                    if (action.substring(4).trim().equals(name(marker))) {
                        map.performMarkerClick(marker);
                        return true;
                    }
                }
                return false;
            case "click":
                map.performMapClick(new LatLng(Double.parseDouble(words[1]), Double.parseDouble(words[2])));
                return true;
            case "zoom":
                map.performZoom(Float.parseFloat(words[1]));
                return true;
            default:
                return false;
        }
    }

    /** "map <zoom> <latitude>,<longitude> [<marker>, ...] [info <text>]", or null for a screen without a map. */
    static String describe(Activity screen) {
        BaiduMap map = map(screen);
        if (map == null) {
            return null;
        }
        MapStatus status = map.getMapStatus();
        List<String> markers = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            Object info = marker.getExtraInfo() == null ? null : marker.getExtraInfo().getSerializable("info");
            markers.add(info instanceof Mapsearchhouse.MapAreaHouseData
                    ? name(marker) + " " + ((Mapsearchhouse.MapAreaHouseData) info).getNum() + "套" : name(marker));
        }
        String line = "";
        for (Overlay overlay : ReflectionHelpers.<List<Overlay>>getField(map, "overlays")) {
            if (overlay instanceof Polyline) {
                List<String> stops = new ArrayList<>();
                for (LatLng point : ((Polyline) overlay).getPoints()) {
                    stops.add(stop(map, point));
                }
                line = " line " + String.join(" - ", stops);
            }
        }
        // The info window shown over a marker, by its text.
        View window = map.getInfoWindow() == null ? null : map.getInfoWindow().getView();
        return String.format(Locale.ROOT, "map %.1f %.5f,%.5f %s", status.zoom, status.target.latitude, status.target.longitude, markers)
                + line + (window instanceof TextView ? " info " + ((TextView) window).getText() : "");
    }

    /** The name of the marker at the point, else the point. */
    private static String stop(BaiduMap map, LatLng point) {
        for (Marker marker : map.getMarkers()) {
            if (marker.getPosition().latitude == point.latitude && marker.getPosition().longitude == point.longitude) {
                return name(marker);
            }
        }
        return String.format(Locale.ROOT, "%.5f,%.5f", point.latitude, point.longitude);
    }

    private static BaiduMap map(Activity screen) {
        MapView view = DartConsole.first(MapView.class, screen.getWindow().getDecorView());
        return view == null ? null : view.getMap();
    }

    /** The name of the area or station that the marker stands for, else its title, else "marker". */
    private static String name(Marker marker) {
        Bundle extra = marker.getExtraInfo();
        Object info = extra == null ? null : extra.getSerializable("info");
        if (info instanceof Mapsearchhouse.MapAreaHouseData) {
            return ((Mapsearchhouse.MapAreaHouseData) info).getName();
        }
        if (info instanceof Mapsearchhouse.TrafficStationData) {
            return ((Mapsearchhouse.TrafficStationData) info).getStationName();
        }
        return marker.getTitle() != null ? marker.getTitle() : "marker";
    }
}
