// Replacement for the Baidu search SDK's com.baidu.mapapi.search.geocode.GeoCodeOption: the address,
// and the city it lies in, that a geocode asks the place of.
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {
    String city;
    String address;

    public GeoCodeOption city(String city) {
        this.city = city;
        return this;
    }

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }

    public String getAddress() {
        return address;
    }
}
