/*
 * Sends a map search request through the inherited loader and routes each level of the result to
 * its own display method on the rent map view: district, zone, or the onGetHaData level. The view
 * is fetched once before the request, and nothing is sent when no view is attached, so each
 * callback writes to the view captured at request time.
 */
package cn.brivelin.map.presenter;

import android.content.Context;

import cn.brivelin.map.data.MarkerCache;
import cn.brivelin.map.view.RentMapHouseView;

import com.brivelin.proto.Mapsearchhouse;

import java.util.List;

public class RentMapHousePresenter extends MapHousePresenter<RentMapHouseView> {

    public RentMapHousePresenter(Context context, MarkerCache markerCache) {
        super(context, markerCache);
    }

    public void getMapHouseList(Mapsearchhouse.Map_SearchListReq params) {
        final RentMapHouseView mapHouseView = getView();
        if (mapHouseView == null){
            return;
        }
        getMapHouseList(params, new MapPresenter.OnGetHouseSummarysListener() {

            @Override
            public void onGetDistrictData(List<Mapsearchhouse.MapAreaHouseData> haDatas) {
                mapHouseView.displayDistrictHouse(haDatas);
            }

            @Override
            public void onGetZoneData(List<Mapsearchhouse.MapAreaHouseData> haDatas) {
                mapHouseView.displayZoneHouse(haDatas);
            }

            @Override
            public void onGetHaData(List<Mapsearchhouse.MapAreaHouseData> haDatas) {
                mapHouseView.displayHaHouse(haDatas);
            }

        });
    }

}
