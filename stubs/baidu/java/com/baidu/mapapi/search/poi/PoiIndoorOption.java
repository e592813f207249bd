// Replacement for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiIndoorOption: what a POI
// search inside a building asks for.
package com.baidu.mapapi.search.poi;

public class PoiIndoorOption {
    String bid;
    String wd;
    int currentPage;
    int pageSize = 10;
    String floor;

    public PoiIndoorOption poiIndoorBid(String bid) {
        this.bid = bid;
        return this;
    }

    public PoiIndoorOption poiIndoorWd(String wd) {
        this.wd = wd;
        return this;
    }

    public PoiIndoorOption poiCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public PoiIndoorOption poiPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public PoiIndoorOption poiFloor(String floor) {
        this.floor = floor;
        return this;
    }
}
