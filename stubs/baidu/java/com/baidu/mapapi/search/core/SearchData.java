// Part of the Baidu search replacement (stubs/baidu; the SDK's servers are not reachable here):
// the cities, districts and POIs that its searches look up, read from search-data.tsv beside this
// class, and what the searches share: matching, distance, paging, and handing a result to its
// listener later on the main thread, as the SDK does.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public final class SearchData {
    private static final double EARTH_RADIUS = 6371000;

    /** A row of the data: a city (code: its Baidu city code), a district (code: its adcode) or a POI. */
    public static final class Place {
        public final String city;
        public final String name;
        public final int code;
        public final LatLng location;
        public String uid;
        public String category;
        public String address;

        Place(String city, String name, int code, double latitude, double longitude) {
            this.city = city;
            this.name = name;
            this.code = code;
            this.location = new LatLng(latitude, longitude);
        }

        public PoiInfo toPoiInfo() {
            PoiInfo info = new PoiInfo();
            info.name = name;
            info.location = location;
            return info;
        }
    }

    public static final List<Place> CITIES = new ArrayList<>();
    public static final List<Place> DISTRICTS = new ArrayList<>();
    public static final List<Place> POIS = new ArrayList<>();

    static {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                SearchData.class.getResourceAsStream("search-data.tsv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                String[] f = line.split("\t");
                if (f[0].equals("city")) {
                    CITIES.add(new Place(f[1], f[1], Integer.parseInt(f[2]), Double.parseDouble(f[3]), Double.parseDouble(f[4])));
                } else if (f[0].equals("district")) {
                    DISTRICTS.add(new Place(f[1], f[2], Integer.parseInt(f[3]), Double.parseDouble(f[4]), Double.parseDouble(f[5])));
                } else if (f[0].equals("poi")) {
                    Place poi = new Place(f[2], f[3], 0, Double.parseDouble(f[5]), Double.parseDouble(f[6]));
                    poi.uid = f[1];
                    poi.category = f[4];
                    poi.address = f[7];
                    POIS.add(poi);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private SearchData() {
    }

    /** Whether a name that a caller gives names this one, either holding the other ("北京", "北京市"). */
    public static boolean names(String given, String name) {
        return given != null && !given.isEmpty() && (given.contains(name) || name.contains(given));
    }

    /** The city that a name or a Baidu city code names, or null. */
    public static Place city(String nameOrCode) {
        for (Place city : CITIES) {
            if (names(nameOrCode, city.name) || String.valueOf(city.code).equals(nameOrCode)) {
                return city;
            }
        }
        return null;
    }

    /** The POI of a uid, or null. */
    public static Place poi(String uid) {
        for (Place poi : POIS) {
            if (poi.uid.equals(uid)) {
                return poi;
            }
        }
        return null;
    }

    /** The great-circle distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
    }

    /** The places nearest to a point first. */
    public static List<Place> byDistance(List<Place> places, LatLng from) {
        List<Place> sorted = new ArrayList<>(places);
        sorted.sort(Comparator.comparingDouble(place -> distance(place.location, from)));
        return sorted;
    }

    /**
     * The POIs in an area whose name or category holds the keyword (any, if null) and whose
     * category holds the tag (any, if null), nearest to a point first.
     */
    public static List<Place> pois(String keyword, String tag, Predicate<Place> area, LatLng from) {
        List<Place> found = new ArrayList<>();
        for (Place poi : POIS) {
            if ((keyword == null || poi.name.contains(keyword) || poi.category.contains(keyword))
                    && (tag == null || poi.category.contains(tag)) && area.test(poi)) {
                found.add(poi);
            }
        }
        return byDistance(found, from);
    }

    /** Page pageNum (from 0) of the places, capacity to a page, as PoiInfos. */
    public static List<PoiInfo> page(List<Place> places, int pageNum, int capacity) {
        List<PoiInfo> page = new ArrayList<>();
        for (int i = pageNum * capacity; i < Math.min(places.size(), (pageNum + 1) * capacity); i++) {
            page.add(places.get(i).toPoiInfo());
        }
        return page;
    }

    /** Runs a result's delivery later on the main thread, as the SDK delivers results. */
    public static void deliver(Runnable delivery) {
        new Handler(Looper.getMainLooper()).post(delivery);
    }
}
