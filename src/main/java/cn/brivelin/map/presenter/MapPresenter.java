/*
 * Base presenter for the map screens, wrapping two service calls and the protobuf request body
 * they share. getMapHouseList serialises a Map_SearchListReq and routes the returned areas to one
 * of three listener methods by the request's degree type. getMapSearchStation fetches one line's
 * stations and reports either the built answer or an error. Neither call checks a view before
 * calling its listener, so callers must keep the listener valid until the answer arrives.
 */
package cn.brivelin.map.presenter;

import android.content.Context;

import cn.brivelin.map.service.MapApiService;

import com.brivelin.base.BaseApp;
import com.brivelin.base.base.mvp.MvpPresenter;
import com.brivelin.base.network.ErrorBaseSubscriber;
import com.brivelin.base.network.RxApiThread;
import com.brivelin.proto.Mapsearchhouse;
import com.google.protobuf.MessageLite;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The map's requests to the house-search service: the areas of a degree around a point, and the
 * stations of a line.
 */
public class MapPresenter<V> extends MvpPresenter<V> {
    /**
     * The content type sent with every protobuf body, parsed once and shared by all instances.
     */
    private static final MediaType PROTOBUF = MediaType.parse("application/x-protobuf");

    /** The subclasses' screens hand in their context; no request needs it. */
    public MapPresenter(Context context) {
    }

    /** A request message as the body of a call. */
    static RequestBody protoBody(MessageLite message) {
        // The body is the message's binary protobuf encoding, as getMapHouseList and
        // BaseMapPresenter.haRequestHouseList send it.
        return RequestBody.create(PROTOBUF, message.toByteArray());
    }

    /**
     * The areas of the request's degree reach the listener's method for that degree; an answer
     * that is not a success reaches none.
     */
    public void getMapHouseList(final Mapsearchhouse.Map_SearchListReq params, final OnGetHouseSummarysListener listener) {
        BaseApp.create(MapApiService.class).getMapHouseList(protoBody(params))
                .compose(RxApiThread.convert())
                .subscribe(new ErrorBaseSubscriber<Mapsearchhouse.Map_SearchListRes.Builder>(null, 1, Mapsearchhouse.Map_SearchListRes.newBuilder()) {
                    @Override
                    protected void onSuccess(Mapsearchhouse.Map_SearchListRes.Builder res) {
                        List<Mapsearchhouse.MapAreaHouseData> list = res.getDataList();
                        // The comparison ignores case: "district" and "zone" pick their own
                        // methods, and every other degree type, including an empty one, goes to
                        // onGetHaData. For example, "Zone" reaches onGetZoneData.
                        if ("district".equalsIgnoreCase(params.getDegreeType())) {
                            listener.onGetDistrictData(list);
                        } else if ("zone".equalsIgnoreCase(params.getDegreeType())) {
                            listener.onGetZoneData(list);
                        } else {
                            listener.onGetHaData(list);
                        }
                    }
                });
    }

    /**
     * Unlike getMapHouseList, an answer that is not a success also reaches the listener, through
     * onError.
     */
    public void getMapSearchStation(String lineId, String lineType, final OnGetRoutesInfoListener listener) {
        BaseApp.create(MapApiService.class).getMapSearchStation(lineId, lineType)
                .compose(RxApiThread.convert())
                .subscribe(new ErrorBaseSubscriber<Mapsearchhouse.Map_SearchStationRes.Builder>(null, 1, Mapsearchhouse.Map_SearchStationRes.newBuilder()) {
                    @Override
                    protected void onSuccess(Mapsearchhouse.Map_SearchStationRes.Builder res) {
                        listener.onGetData(res.build());
                    }

                    @Override
                    protected void onFailture(String code, String errMsg) {
                        // super runs first so that the base subscriber's own failure handling
                        // still happens before the listener is told.
                        super.onFailture(code, errMsg);
                        listener.onError();
                    }
                });
    }

    public interface OnGetHouseSummarysListener {
        void onGetHaData(List<Mapsearchhouse.MapAreaHouseData> haDatas);

        void onGetDistrictData(List<Mapsearchhouse.MapAreaHouseData> haDatas);

        void onGetZoneData(List<Mapsearchhouse.MapAreaHouseData> haDatas);
    }

    public interface OnGetRoutesInfoListener {
        void onGetData(Mapsearchhouse.Map_SearchStationRes data);

        void onError();
    }
}
