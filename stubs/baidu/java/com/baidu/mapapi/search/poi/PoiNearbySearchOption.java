// Replacement for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiNearbySearchOption: what a
// POI search around a point asks for (stubs/baidu's PoiSearch reads it).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

public class PoiNearbySearchOption {
    String keyword;
    LatLng location;
    /**
     * PoiSearch in this stub ignores sortType, scope and poiFilter, and always drops POIs beyond
     * radius as if radiusLimit were set; Baidu's SDK sorts and filters on its server and may
     * return POIs outside the radius.
     */
    PoiSortType sortType = PoiSortType.comprehensive;
    int radius = 1000;
    boolean radiusLimit;
    int pageNum;
    int pageCapacity = 10;
    String tag;
    int scope = 1;
    PoiFilter poiFilter;

    public PoiNearbySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiNearbySearchOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public PoiNearbySearchOption sortType(PoiSortType sortType) {
        this.sortType = sortType;
        return this;
    }

    public PoiNearbySearchOption radius(int radius) {
        this.radius = radius;
        return this;
    }

    public PoiNearbySearchOption radiusLimit(boolean radiusLimit) {
        this.radiusLimit = radiusLimit;
        return this;
    }

    public PoiNearbySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public PoiNearbySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }

    public PoiNearbySearchOption tag(String tag) {
        this.tag = tag;
        return this;
    }

    public PoiNearbySearchOption scope(int scope) {
        this.scope = scope;
        return this;
    }

    public PoiNearbySearchOption poiFilter(PoiFilter poiFilter) {
        this.poiFilter = poiFilter;
        return this;
    }
}
