package cn.brivelin.map.presenter;

import android.content.Context;

import cn.brivelin.map.service.MapApiService;
import cn.brivelin.map.view.MapHouseView;

import com.brivelin.base.BaseApp;
import com.brivelin.base.network.ErrorBaseSubscriber;
import com.brivelin.base.network.RxApiThread;
import com.brivelin.base.util.Constants;
import com.brivelin.proto.Mapsearchhouse;
import com.brivelin.proto.Searchhouse;
import com.orhanobut.hawk.Hawk;

import java.util.List;

/**
 * What every house map asks the service for: the city's metro lines with their stations, a
 * community's houses, and the stations of a line.
 */
public class BaseMapPresenter extends MapPresenter<MapHouseView> {
    private OnMetroLineListener onMetroLineListener;

    public BaseMapPresenter(Context context, MapHouseView view) {
        super(context);
        attachView(view);
    }

    public BaseMapPresenter(Context context, OnMetroLineListener listener) {
        super(context);
        onMetroLineListener = listener;
    }

    /** The user's city's metro lines reach the view as mvpData("getLineStation", Map_SearchLineStationRes). */
    public void getLineStation() {
        BaseApp.create(MapApiService.class).getLineStation(Hawk.get("city_code", Constants.DEFAULT_CODE), "metro")
                .compose(RxApiThread.convert())
                .subscribe(new ErrorBaseSubscriber<Mapsearchhouse.Map_SearchLineStationRes.Builder>(null, 1, Mapsearchhouse.Map_SearchLineStationRes.newBuilder()) {
                    @Override
                    protected void onSuccess(Mapsearchhouse.Map_SearchLineStationRes.Builder res) {
                        if (mView != null) {
                            mView.mvpData("getLineStation", res.build());
                        }
                    }
                });
    }

    /** The community's houses reach the view's displayHouseList, an answer that is not a success too. */
    public void haRequestHouseList(Searchhouse.House_SearchListReq req) {
        BaseApp.create(MapApiService.class).haRequestHouseList(protoBody(req))
                .compose(RxApiThread.convert())
                .subscribe(new ErrorBaseSubscriber<Searchhouse.House_SearchListRes.Builder>(null, 1, Searchhouse.House_SearchListRes.newBuilder()) {
                    @Override
                    protected void onSuccess(Searchhouse.House_SearchListRes.Builder res) {
                        if (mView != null) {
                            mView.displayHouseList(res.build());
                        }
                    }

                    @Override
                    protected void onFailture(String code, Searchhouse.House_SearchListRes.Builder res) {
                        if (mView != null) {
                            mView.displayHouseList(res.build());
                        }
                    }
                });
    }

    /** The line's stations reach the listener; its id and type name it, so cityCode and lineName are not sent. */
    public void getMapStation(String cityCode, String lineType, String lineId, String lineName) {
        getMapSearchStation(lineId, lineType, new OnGetRoutesInfoListener() {
            @Override
            public void onGetData(Mapsearchhouse.Map_SearchStationRes data) {
                onMetroLineListener.onSuccess(data.getDataList());
            }

            @Override
            public void onError() {
                onMetroLineListener.onFailture();
            }
        });
    }

    public interface OnMetroLineListener {
        void onSuccess(List<Mapsearchhouse.TrafficStationData> stationDatas);

        void onFailture();
    }
}
