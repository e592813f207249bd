// Replacement for the Baidu search SDK's interface of the same name (its spelling): receives a
// DistrictSearch's result on the main thread.
package com.baidu.mapapi.search.district;

public interface OnGetDistricSearchResultListener {
    void onGetDistrictResult(DistrictResult result);
}
