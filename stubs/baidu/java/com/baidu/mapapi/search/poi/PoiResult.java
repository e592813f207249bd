// Replacement for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiResult: one page of the
// POIs that a search of stubs/baidu's data found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    private int currentPageNum;
    private int totalPageNum;
    private int currentPageCapacity;
    private int totalPoiNum;
    private List<PoiInfo> poiInfos;
    private List<PoiAddrInfo> addrInfos;
    private boolean hasAddrInfo;
    /**
     * PoiSearch in this stub never fills addrInfos or suggestCityList, so getAllAddr and
     * getSuggestCityList give null and isHasAddrInfo gives false. An unknown city just gives
     * RESULT_NOT_FOUND, whereas Baidu's SDK can answer with suggested cities.
     */
    private List<CityInfo> suggestCityList;

    public int getCurrentPageNum() {
        return currentPageNum;
    }

    public void setCurrentPageNum(int currentPageNum) {
        this.currentPageNum = currentPageNum;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public void setTotalPageNum(int totalPageNum) {
        this.totalPageNum = totalPageNum;
    }

    public int getCurrentPageCapacity() {
        return currentPageCapacity;
    }

    public void setCurrentPageCapacity(int currentPageCapacity) {
        this.currentPageCapacity = currentPageCapacity;
    }

    public int getTotalPoiNum() {
        return totalPoiNum;
    }

    public void setTotalPoiNum(int totalPoiNum) {
        this.totalPoiNum = totalPoiNum;
    }

    public List<PoiInfo> getAllPoi() {
        return poiInfos;
    }

    public void setPoiInfo(List<PoiInfo> poiInfos) {
        this.poiInfos = poiInfos;
    }

    public List<PoiAddrInfo> getAllAddr() {
        return addrInfos;
    }

    public void setAddrInfo(List<PoiAddrInfo> addrInfos) {
        this.addrInfos = addrInfos;
    }

    public boolean isHasAddrInfo() {
        return hasAddrInfo;
    }

    public void setHasAddrInfo(boolean hasAddrInfo) {
        this.hasAddrInfo = hasAddrInfo;
    }

    public List<CityInfo> getSuggestCityList() {
        return suggestCityList;
    }

    public void setSuggestCityList(List<CityInfo> suggestCityList) {
        this.suggestCityList = suggestCityList;
    }
}
