// Replacement for the Baidu search SDK's com.baidu.mapapi.search.district.DistrictResult: the
// centre and city code of a city or district in stubs/baidu's data (which holds no boundaries).
package com.baidu.mapapi.search.district;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class DistrictResult extends SearchResult {
    private String cityName;
    private LatLng centerPt;
    private List<List<LatLng>> polylines;
    private int cityCode;

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCenterPt(LatLng centerPt) {
        this.centerPt = centerPt;
    }

    public void setPolylines(List<List<LatLng>> polylines) {
        this.polylines = polylines;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public LatLng getCenterPt() {
        return centerPt;
    }

    public int getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }
}
