// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapPoi (the SDK's renderer is not served
// here): a POI of the base map that a user taps. No base map is drawn, so none is ever tapped.
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {
    }
}
