// Replacement for the Baidu search SDK's com.baidu.mapapi.search.core.PoiInfo: a POI found by a
// search of stubs/baidu's data.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public LatLng location;
}
