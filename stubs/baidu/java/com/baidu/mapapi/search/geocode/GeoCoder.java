// Replacement for the Baidu search SDK's com.baidu.mapapi.search.geocode.GeoCoder (its servers are
// not reachable here): geocodes an address and reverse geocodes a point by looking them up in
// stubs/baidu's data; the result reaches the listener later on the main thread.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchData;
import com.baidu.mapapi.search.core.SearchData.Place;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class GeoCoder {
    /** A point farther than this (metres) from every district centre lies outside the data. */
    private static final double DATA_REACH = 50000;
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * The place of the POI whose address or name the address holds (the longest such match), else
     * of the district it names, else of the city it names or the option's city.
     */
    public boolean geocode(GeoCodeOption option) {
        if (option == null || option.address == null) {
            return false;
        }
        String address = option.address;
        Place city = SearchData.city(option.city);
        Place found = null;
        String level = null;
        int matched = 0;
        for (Place poi : SearchData.POIS) {
            if (city != null && !poi.city.equals(city.name)) {
                continue;
            }
            if (address.contains(poi.address) && poi.address.length() > matched) {
                found = poi;
                level = "门址";
                matched = poi.address.length();
            }
            if (address.contains(poi.name) && poi.name.length() > matched) {
                found = poi;
                level = poi.category.split(";")[0];
                matched = poi.name.length();
            }
        }
        if (found == null) {
            for (Place district : SearchData.DISTRICTS) {
                if ((city == null || district.city.equals(city.name)) && SearchData.names(address, district.name)) {
                    found = district;
                    level = "区县";
                }
            }
        }
        if (found == null) {
            Place named = SearchData.city(address);
            found = named != null ? named : city;
            level = "城市";
        }
        GeoCodeResult result = new GeoCodeResult();
        result.setAddress(address);
        if (found == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.setLocation(found.location);
            result.setLevel(level);
            result.setPrecise(found.uid != null ? 1 : 0);
            result.setConfidence(found.uid != null ? 80 : found.city.equals(found.name) ? 20 : 50);
        }
        deliver(() -> listener.onGetGeoCodeResult(result));
        return true;
    }

    /**
     * The city and district (nearest centre) of the point, the POIs within the radius, nearest
     * first, and the address, direction and distance of the nearest one.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.getLocation() == null) {
            return false;
        }
        LatLng at = option.getLocation();
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        Place district = SearchData.byDistance(SearchData.DISTRICTS, at).get(0);
        if (SearchData.distance(district.location, at) > DATA_REACH) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            Place city = SearchData.city(district.city);
            List<Place> near = SearchData.pois(null, null,
                    poi -> SearchData.distance(poi.location, at) <= option.getRadius(), at);
            ReverseGeoCodeResult.AddressComponent component = new ReverseGeoCodeResult.AddressComponent();
            String street = "";
            if (!near.isEmpty()) {
                Place nearest = near.get(0);
                long metres = Math.round(SearchData.distance(nearest.location, at));
                double bearing = Math.toDegrees(Math.atan2(
                        (at.longitude - nearest.location.longitude) * Math.cos(Math.toRadians(at.latitude)),
                        at.latitude - nearest.location.latitude));
                street = nearest.address;
                component.setDirection(DIRECTIONS[Math.floorMod(Math.round(bearing / 45), 8)]);
                component.setDistance(String.valueOf(metres));
                result.setSematicDescription(nearest.name + "附近" + metres + "米");
            }
            result.setLocation(at);
            result.setCityCode(city.code);
            result.setAdcode(district.code);
            result.setAddress(city.name + district.name + street);
            result.setAddressDetail(component);
            result.setPoiList(SearchData.page(near, option.getPageNum(), option.getPageSize()));
        }
        deliver(() -> listener.onGetReverseGeoCodeResult(result));
        return true;
    }

    public void destroy() {
        listener = null;
    }

    /** Runs a delivery later on the main thread, if a listener is set then. */
    private void deliver(Runnable delivery) {
        SearchData.deliver(() -> {
            if (listener != null) {
                delivery.run();
            }
        });
    }
}
