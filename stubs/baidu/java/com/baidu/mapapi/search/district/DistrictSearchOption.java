// Replacement for the Baidu search SDK's com.baidu.mapapi.search.district.DistrictSearchOption: the
// city (name or Baidu city code), and optionally a district of it, that a district search asks for.
package com.baidu.mapapi.search.district;

public class DistrictSearchOption {
    String cityName;
    String districtName;

    public DistrictSearchOption cityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public DistrictSearchOption districtName(String districtName) {
        this.districtName = districtName;
        return this;
    }
}
