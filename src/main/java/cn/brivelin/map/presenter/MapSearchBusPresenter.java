/*
 * Serves the line search screen. query reads a city's history from Hawk and hands it to the view
 * as TrafficLineData, and getMapSearchLine asks the service for matching lines. save puts a picked
 * line at the front of its city's history, and delete clears that history and shows the empty
 * list. Each city's history has its own Hawk key, the prefix followed by the city code.
 */
package cn.brivelin.map.presenter;

import android.content.Context;

import cn.brivelin.map.entity.TrafficLineInfo;
import cn.brivelin.map.service.MapApiService;
import cn.brivelin.map.view.MapSearchBusView;

import com.brivelin.base.BaseApp;
import com.brivelin.base.base.mvp.MvpPresenter;
import com.brivelin.base.network.ErrorBaseSubscriber;
import com.brivelin.base.network.RxApiThread;
import com.brivelin.base.util.Constants;
import com.brivelin.proto.Mapsearchhouse;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * The line search: finds lines by name, and keeps each city's picked lines (newest first, ten at
 * most) as its history.
 */
public class MapSearchBusPresenter extends MvpPresenter<MapSearchBusView> {
    private static final String HISTORY = "map_search_bus_history_";
    /**
     * With ten kept, saving an eleventh distinct line drops the oldest one, which is the last in
     * the list.
     */
    private static final int HISTORY_SIZE = 10;

    /** The city's history reaches the view as mvpData("mapSearchBus", List of TrafficLineData). */
    public void query(String cityCode) {
        List<Mapsearchhouse.TrafficLineData> lines = new ArrayList<>();
        for (TrafficLineInfo info : history(cityCode)) {
            lines.add(Mapsearchhouse.TrafficLineData.newBuilder()
                    .setId(info.getId())
                    .setLineName(info.getLineName())
                    .setLineType(info.getLineType())
                    .setStartTime(info.getStartTime())
                    .setEndTime(info.getEndTime())
                    .build());
        }
        if (mView != null) {
            mView.mvpData("mapSearchBus", lines);
        }
    }

    /** The user's city's lines of the type whose names hold the keyword reach the view as mvpData(null, List of TrafficLineData). */
    public void getMapSearchLine(Context context, String keyword, String lineType) {
        // The city comes from Hawk's city_code, falling back to the default code, and is not a
        // parameter.
        BaseApp.create(MapApiService.class).getMapSearchLine(keyword, Hawk.get("city_code", Constants.DEFAULT_CODE), lineType)
                .compose(RxApiThread.convert())
                .subscribe(new ErrorBaseSubscriber<Mapsearchhouse.Map_SearchLineRes.Builder>(null, 1, Mapsearchhouse.Map_SearchLineRes.newBuilder()) {
                    @Override
                    protected void onSuccess(Mapsearchhouse.Map_SearchLineRes.Builder res) {
                        if (mView != null) {
                            // A null key marks search results, as opposed to "mapSearchBus", which
                            // query uses for the history.
                            mView.mvpData(null, res.getDataList());
                        }
                    }
                });
    }

    public void save(TrafficLineInfo line) {
        List<TrafficLineInfo> lines = history(line.getCityCode());
        // Walks backwards so that a removal does not shift entries still to be checked; every
        // entry with the same id goes. For example, history [A, B, C] plus B is saved as [B, A,
        // C].
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).getId().equals(line.getId())) {
                lines.remove(i);
            }
        }
        lines.add(0, line);
        // subList is a view of the working list, so its head is copied into a new ArrayList before
        // storing. For example, 10 stored plus a new line makes 11, and only the first 10 are
        // written.
        Hawk.put(HISTORY + line.getCityCode(), new ArrayList<>(lines.subList(0, Math.min(HISTORY_SIZE, lines.size()))));
    }

    public void delete(String cityCode) {
        Hawk.delete(HISTORY + cityCode);
        // Reporting the now empty history at once lets the screen clear its list without another
        // call.
        query(cityCode);
    }

    private List<TrafficLineInfo> history(String cityCode) {
        // Copied so that callers can add and remove without touching the list Hawk returned; a
        // city with no key yields an empty list.
        return new ArrayList<>(Hawk.get(HISTORY + cityCode, new ArrayList<TrafficLineInfo>()));
    }
}
