// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.UiSettings (the SDK's renderer is not
// served here): the map's gestures. Only a zoom is played (BaiduMap.performZoom), so turning the
// overlooking gesture off changes nothing.
package com.baidu.mapapi.map;

public final class UiSettings {
    UiSettings() {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }
}
