/*
 * Adds three calls that the house map screens use to MapPresenter. getLineStation and
 * haRequestHouseList pass service answers to the attached MapHouseView. getMapStation gives a
 * line's stations to an OnMetroLineListener, first from the Room station table and otherwise from
 * the service through getMapSearchStation, and stores what the service returns. The view
 * constructor leaves the listener null and the listener constructor attaches no view, so an
 * instance should only be used for the calls of the consumer it was built with.
 */
package cn.brivelin.map.presenter;

import android.content.Context;

import cn.brivelin.map.dao.TrafficStationDao;
import cn.brivelin.map.dao.TrafficStationDataBase;
import cn.brivelin.map.entity.TrafficStationInfo;
import cn.brivelin.map.service.MapApiService;
import cn.brivelin.map.view.MapHouseView;

import com.brivelin.base.BaseApp;
import com.brivelin.base.db.DatabaseHelper;
import com.brivelin.base.helper.LogUtil;
import com.brivelin.base.network.ErrorBaseSubscriber;
import com.brivelin.base.network.RxApiThread;
import com.brivelin.base.util.Constants;
import com.brivelin.proto.Mapsearchhouse;
import com.brivelin.proto.Searchhouse;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * What every house map asks the service for: the city's metro lines with their stations, a
 * community's houses, and the stations of a line (kept in the traffic station database).
 */
public class BaseMapPresenter extends MapPresenter<MapHouseView> {
    /**
     * Only the listener constructor sets it, and getMapStation reports to it on every path, so
     * that call needs an instance made that way.
     */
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
                        // No view is attached when the listener constructor was used; the answer
                        // is then dropped.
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

                    // Unlike the other calls, an answer that is not a success still reaches the
                    // view, so displayHouseList must cope with a response that carries an error
                    // code and possibly no houses.
                    @Override
                    protected void onFailture(String code, Searchhouse.House_SearchListRes.Builder res) {
                        if (mView != null) {
                            mView.displayHouseList(res.build());
                        }
                    }
                });
    }

    /**
     * The line's stations reach the listener: those kept for the city's line in the traffic station
     * database, else the service's, which are then kept there in place of any earlier ones.
     */
    public void getMapStation(String cityCode, String lineType, String lineId, String lineName) {
        // The query runs on the io scheduler because Room by default refuses queries on the main
        // thread; the result is handled on the main thread, where the listener is called and the
        // network call starts.
        Observable.fromCallable(() -> stationDao().query(cityCode, lineId, lineType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(kept -> {
                    // An empty result means nothing is stored for this city, line and type, for
                    // example the first time a line is opened, and falls through to the service.
                    if (!kept.isEmpty()) {
                        List<Mapsearchhouse.TrafficStationData> stations = new ArrayList<>();
                        for (TrafficStationInfo info : kept) {
                            // Only id, name and coordinates are rebuilt, so the other
                            // TrafficStationData fields stay at their protobuf defaults on this
                            // path, while the service path passes on the full messages.
                            stations.add(Mapsearchhouse.TrafficStationData.newBuilder().setId(info.getId())
                                    .setStationName(info.getStationName())
                                    .setLatitude(info.getLatitude()).setLongitude(info.getLongitude()).build());
                        }
                        onMetroLineListener.onSuccess(stations);
                        return;
                    }
                    getMapSearchStation(lineId, lineType, new OnGetRoutesInfoListener() {
                        @Override
                        public void onGetData(Mapsearchhouse.Map_SearchStationRes data) {
                            // Storing runs in the background and the listener is not made to wait
                            // for it; a new getMapStation for the same line can still reach the
                            // service if the write has not finished.
                            keepStations(cityCode, lineType, lineId, lineName, data.getDataList());
                            onMetroLineListener.onSuccess(data.getDataList());
                        }

                        @Override
                        public void onError() {
                            onMetroLineListener.onFailture();
                        }
                    });
                }, e -> onMetroLineListener.onFailture());
    }

    /**
     * Maps the service's stations to rows, then on the io scheduler deletes the line's earlier
     * rows before inserting the new ones, so a line does not pile up duplicate stations. An empty
     * list only clears the line. A failure is only logged, because the listener already has the
     * stations.
     */
    private void keepStations(String cityCode, String lineType, String lineId, String lineName, List<Mapsearchhouse.TrafficStationData> stations) {
        List<TrafficStationInfo> rows = new ArrayList<>();
        for (Mapsearchhouse.TrafficStationData station : stations) {
            TrafficStationInfo row = new TrafficStationInfo();
            row.setId(station.getId());
            row.setCityCode(cityCode);
            row.setLineType(lineType);
            row.setLineCode(lineId);
            row.setLineName(lineName);
            row.setStationName(station.getStationName());
            row.setLatitude(station.getLatitude());
            row.setLongitude(station.getLongitude());
            rows.add(row);
        }
        Completable.fromAction(() -> {
            stationDao().delete(cityCode, lineType, lineId);
            stationDao().insert(rows);
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, e -> LogUtil.e("交通站点缓存失败：" + e));
    }

    private static TrafficStationDao stationDao() {
        return DatabaseHelper.Build(TrafficStationDataBase.class).trafficStationDao();
    }

    /**
     * onFailture covers both a failed table read and a failed service call.
     */
    public interface OnMetroLineListener {
        void onSuccess(List<Mapsearchhouse.TrafficStationData> stationDatas);

        void onFailture();
    }
}
