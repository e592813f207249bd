// Replacement for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiSearch (its servers are not
// reachable here): searches stubs/baidu's POIs by keyword in a city, around a point or in a box,
// nearest first, and by uid; the result reaches the listener later on the main thread.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.SearchData;
import com.baidu.mapapi.search.core.SearchData.Place;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** POIs of the city, nearest to its centre first. */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null || option.keyword == null || option.city == null) {
            return false;
        }
        Place city = SearchData.city(option.city);
        List<Place> found = city == null ? Collections.emptyList()
                : SearchData.pois(option.keyword, option.tag, poi -> poi.city.equals(city.name), city.location);
        return send(found, option.pageNum, option.pageCapacity);
    }

    /** POIs within the radius of the point, nearest first. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null || option.keyword == null || option.location == null) {
            return false;
        }
        return send(SearchData.pois(option.keyword, option.tag,
                        poi -> SearchData.distance(poi.location, option.location) <= option.radius, option.location),
                option.pageNum, option.pageCapacity);
    }

    /** POIs in the box, nearest to its centre first. */
    public boolean searchInBound(PoiBoundSearchOption option) {
        if (option == null || option.keyword == null || option.bound == null) {
            return false;
        }
        LatLng centre = new LatLng((option.bound.northeast.latitude + option.bound.southwest.latitude) / 2,
                (option.bound.northeast.longitude + option.bound.southwest.longitude) / 2);
        return send(SearchData.pois(option.keyword, option.tag, poi -> option.bound.contains(poi.location), centre),
                option.pageNum, option.pageCapacity);
    }

    /** The POI of a uid (a PoiDetailResult), or those of comma-separated uids (a PoiDetailSearchResult). */
    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        if (option == null) {
            return false;
        }
        if (option.isSearchByUids()) {
            List<PoiDetailInfo> infos = new ArrayList<>();
            for (String uid : option.getUids().split(",")) {
                Place poi = SearchData.poi(uid.trim());
                if (poi != null) {
                    PoiDetailInfo info = new PoiDetailInfo();
                    info.name = poi.name;
                    info.location = poi.location;
                    infos.add(info);
                }
            }
            PoiDetailSearchResult result = new PoiDetailSearchResult();
            if (infos.isEmpty()) {
                result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            } else {
                result.setPoiDetailInfoList(infos);
            }
            deliver(l -> l.onGetPoiDetailResult(result));
            return true;
        }
        Place poi = SearchData.poi(option.getUid());
        PoiDetailResult result = new PoiDetailResult();
        if (poi == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.setUid(poi.uid);
            result.setName(poi.name);
            result.setLocation(poi.location);
            result.setAddress(poi.address);
            result.setTag(poi.category);
        }
        deliver(l -> l.onGetPoiDetailResult(result));
        return true;
    }

    /** The data holds no indoor maps, so a search inside a building finds nothing. */
    public boolean searchPoiIndoor(PoiIndoorOption option) {
        if (option == null) {
            return false;
        }
        PoiIndoorResult result = new PoiIndoorResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        deliver(l -> l.onGetPoiIndoorResult(result));
        return true;
    }

    public void destroy() {
        listener = null;
    }

    private boolean send(List<Place> found, int pageNum, int pageCapacity) {
        PoiResult result = new PoiResult();
        if (found.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.setTotalPoiNum(found.size());
            result.setTotalPageNum((found.size() + pageCapacity - 1) / pageCapacity);
            result.setCurrentPageNum(pageNum);
            result.setCurrentPageCapacity(pageCapacity);
            result.setPoiInfo(SearchData.page(found, pageNum, pageCapacity));
        }
        deliver(l -> l.onGetPoiResult(result));
        return true;
    }

    /** Hands a result to the listener set when it arrives, later on the main thread. */
    private void deliver(Consumer<OnGetPoiSearchResultListener> delivery) {
        SearchData.deliver(() -> {
            if (listener != null) {
                delivery.accept(listener);
            }
        });
    }
}
