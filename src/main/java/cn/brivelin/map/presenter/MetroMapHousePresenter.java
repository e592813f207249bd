/*
 * Loads map data for a route search view: area house summaries for a search request, and the
 * station list of one traffic line. Each public method reads the attached view once, stops when
 * none is attached, and passes a callback to the inherited request method; the callback writes
 * into that captured view when the result arrives. Summaries delivered through onGetHaData are
 * added to the shared marker cache before they are displayed, while district and zone results are
 * dropped.
 */
package cn.brivelin.map.presenter;

import android.content.Context;

import cn.brivelin.map.data.MarkerCache;
import cn.brivelin.map.view.RouteMapSearchHouseView;

import com.brivelin.proto.Mapsearchhouse;

import java.util.List;

public class MetroMapHousePresenter extends MapHousePresenter<RouteMapSearchHouseView> {

    public MetroMapHousePresenter(Context context, MarkerCache markerCache) {
        super(context, markerCache);
    }

    public void getMapHouseList(Mapsearchhouse.Map_SearchListReq params) {
        final RouteMapSearchHouseView searchHouseView = mView;
        if (searchHouseView == null){
            return;
        }
        getMapHouseList(params, new MapPresenter.OnGetHouseSummarysListener() {

            @Override
            public void onGetHaData(List<Mapsearchhouse.MapAreaHouseData> haDatas) {
                markerCache.addHouseSummary(haDatas);
                searchHouseView.displayStationHaInfos(haDatas);
            }

            @Override
            public void onGetDistrictData(List<Mapsearchhouse.MapAreaHouseData> haDatas) {

            }

            @Override
            public void onGetZoneData(List<Mapsearchhouse.MapAreaHouseData> haDatas) {

            }

        });

    }

    public void getMapSearchStation(Mapsearchhouse.TrafficLineData trafficLineData) {
        final RouteMapSearchHouseView searchHouseView = mView;
        if (searchHouseView == null){
            return;
        }
        getMapSearchStation(trafficLineData.getId(), trafficLineData.getLineType(), new MapPresenter.OnGetRoutesInfoListener() {

            @Override
            public void onGetData(Mapsearchhouse.Map_SearchStationRes data) {
                // Only a response whose code is the string "0" reaches the view; any other code,
                // and onError, leave the view unchanged.
                if ("0".equals(data.getCode())) {
                    searchHouseView.displayBusRoutes(trafficLineData, data.getDataList());
                }
            }

            @Override
            public void onError() {

            }
        });
    }

}
