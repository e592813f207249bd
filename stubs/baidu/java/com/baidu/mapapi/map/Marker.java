// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Marker (the SDK's renderer is not served
// here): an icon at a place, with a title; BaiduMap.performMarkerClick plays a tap on it.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Draws it above the markers of its z-index. */
    public void setToTop() {
        if (map != null) {
            map.overlays.remove(this);
            map.overlays.add(this);
        }
    }

    @Override
    public String toString() {
        return "Marker at " + position + (title != null ? ", " + title : "") + ", extra info " + getExtraInfo();
    }
}
