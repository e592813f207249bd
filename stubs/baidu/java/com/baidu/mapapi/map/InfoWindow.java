// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.InfoWindow (the SDK's renderer is not
// served here): a view shown over a place, yOffset pixels below it; BaiduMap keeps the one shown.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public final class InfoWindow {
    private final View view;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
