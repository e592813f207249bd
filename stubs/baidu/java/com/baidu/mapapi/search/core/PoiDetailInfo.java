// Replacement for the Baidu search SDK's com.baidu.mapapi.search.core.PoiDetailInfo: a POI found
// by a detail search of stubs/baidu's data by several uids.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiDetailInfo {
    public String name;
    public LatLng location;
}
