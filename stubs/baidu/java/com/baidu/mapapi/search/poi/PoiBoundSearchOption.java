// Replacement for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiBoundSearchOption: what a
// POI search in a latitude/longitude box asks for (stubs/baidu's PoiSearch reads it).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLngBounds;

/**
 * Chained setters fill package-private fields, with defaults page 0, capacity 10 and scope 1; it
 * has no getters.
 */
public class PoiBoundSearchOption {
    String keyword;
    LatLngBounds bound;
    int pageNum;
    int pageCapacity = 10;
    String tag;
    int scope = 1;
    PoiFilter poiFilter;

    public PoiBoundSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiBoundSearchOption bound(LatLngBounds bound) {
        this.bound = bound;
        return this;
    }

    public PoiBoundSearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public PoiBoundSearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }

    public PoiBoundSearchOption tag(String tag) {
        this.tag = tag;
        return this;
    }

    public PoiBoundSearchOption scope(int scope) {
        this.scope = scope;
        return this;
    }

    public PoiBoundSearchOption poiFilter(PoiFilter poiFilter) {
        this.poiFilter = poiFilter;
        return this;
    }
}
