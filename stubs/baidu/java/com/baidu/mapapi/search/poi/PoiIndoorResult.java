// Replacement for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiIndoorResult: the POIs
// that a search inside a building found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Holds an indoor search's POI list and two counts; both list getter/setter pairs share one field.
 */
public class PoiIndoorResult extends SearchResult {
    private List<PoiIndoorInfo> arrayPoiInfo;
    private int poiNum;
    private int pageNum;

    public List<PoiIndoorInfo> getmArrayPoiInfo() {
        return arrayPoiInfo;
    }

    public void setmArrayPoiInfo(List<PoiIndoorInfo> arrayPoiInfo) {
        this.arrayPoiInfo = arrayPoiInfo;
    }

    public List<PoiIndoorInfo> getArrayPoiInfo() {
        return arrayPoiInfo;
    }

    public void setArrayPoiInfo(List<PoiIndoorInfo> arrayPoiInfo) {
        this.arrayPoiInfo = arrayPoiInfo;
    }

    public int getPoiNum() {
        return poiNum;
    }

    public void setPoiNum(int poiNum) {
        this.poiNum = poiNum;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
