// Replacement for the Baidu search SDK's com.baidu.mapapi.search.district.DistrictSearch (its
// servers are not reachable here): looks a city, or a district of it, up in stubs/baidu's data and
// hands its centre to the listener later on the main thread.
package com.baidu.mapapi.search.district;

import com.baidu.mapapi.search.core.SearchData;
import com.baidu.mapapi.search.core.SearchData.Place;
import com.baidu.mapapi.search.core.SearchResult;

public class DistrictSearch {
    private OnGetDistricSearchResultListener listener;

    private DistrictSearch() {
    }

    public static DistrictSearch newInstance() {
        return new DistrictSearch();
    }

    public void setOnDistrictSearchListener(OnGetDistricSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchDistrict(DistrictSearchOption option) {
        if (option == null || option.cityName == null) {
            return false;
        }
        Place city = SearchData.city(option.cityName);
        Place found = city;
        if (city != null && option.districtName != null) {
            found = null;
            for (Place district : SearchData.DISTRICTS) {
                if (district.city.equals(city.name) && SearchData.names(option.districtName, district.name)) {
                    found = district;
                }
            }
        }
        DistrictResult result = new DistrictResult();
        if (found == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.setCityName(found.name);
            result.setCenterPt(found.location);
            result.setCityCode(city.code);
        }
        SearchData.deliver(() -> {
            if (listener != null) {
                listener.onGetDistrictResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
