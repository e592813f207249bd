// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.busline.BusLineResult (not served
// here): a bus line's stations. Nothing searches bus lines through Baidu: the map module fills it
// from the app's backend and hands it to its BusLineOverlay.
package com.baidu.mapapi.search.busline;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class BusLineResult {
    private List<BusStation> stations;

    public List<BusStation> getStations() {
        return stations;
    }

    public void setStations(List<BusStation> stations) {
        this.stations = stations;
    }

    public static class BusStation {
        private LatLng location;

        public LatLng getLocation() {
            return location;
        }

        public void setLocation(LatLng location) {
            this.location = location;
        }
    }
}
