// Replacement for the Baidu search SDK's com.baidu.mapapi.search.geocode.GeoCodeResult: the place
// of an address in stubs/baidu's data, and how precisely it was found.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Holds geocode fields; GeoCoder gives uid-bearing places precise 1, confidence 80, others 0 and
 * 20 or 50.
 */
public class GeoCodeResult extends SearchResult {
    private LatLng location;
    private String address;
    private int precise;
    private int confidence;
    private String level;

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPrecise() {
        return precise;
    }

    public void setPrecise(int precise) {
        this.precise = precise;
    }

    public int getConfidence() {
        return confidence;
    }

    public void setConfidence(int confidence) {
        this.confidence = confidence;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
