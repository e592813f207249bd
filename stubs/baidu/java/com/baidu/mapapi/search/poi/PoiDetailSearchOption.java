// Replacement for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiDetailSearchOption: the
// uid, or comma-separated uids, of the POIs whose details a search asks for.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchOption {
    private String uid;
    private String uids;
    private boolean searchByUids;

    public PoiDetailSearchOption poiUid(String uid) {
        this.uid = uid;
        this.searchByUids = false;
        return this;
    }

    public PoiDetailSearchOption poiUids(String uids) {
        this.uids = uids;
        this.searchByUids = true;
        return this;
    }

    public String getUid() {
        return uid;
    }

    public String getUids() {
        return uids;
    }

    public boolean isSearchByUids() {
        return searchByUids;
    }
}
