package cn.brivelin.map.utils;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.busline.BusLineResult;

import java.util.ArrayList;
import java.util.List;

/**
 * A line drawn on the map through the stations of a BusLineResult, in their order. The stations
 * themselves are the screen's own markers.
 */
public class BusLineOverlay {
    private final BaiduMap mBaiduMap;
    private BusLineResult mBusLineResult;
    private Overlay mLine;

    public BusLineOverlay(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public void setData(BusLineResult result) {
        mBusLineResult = result;
    }

    /** Draws the line again; a result with fewer than two stations draws nothing. */
    public void addToMap() {
        removeFromMap();
        if (mBusLineResult == null || mBusLineResult.getStations() == null) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        for (BusLineResult.BusStation station : mBusLineResult.getStations()) {
            points.add(station.getLocation());
        }
        if (points.size() >= 2) {
            mLine = mBaiduMap.addOverlay(new PolylineOptions().points(points).width(8).color(Color.parseColor("#288FF6")));
        }
    }

    public void removeFromMap() {
        if (mLine != null) {
            mLine.remove();
            mLine = null;
        }
    }
}
