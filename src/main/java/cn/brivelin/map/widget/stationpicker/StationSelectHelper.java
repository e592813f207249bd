/*
 * Shows a bottom sheet with a line wheel and a station wheel for one city. Each line selection
 * creates a new BaseMapPresenter that requests that line's stations. Its success callback refills
 * stationList and trafficStationDataList and resets stationIndex. Confirm reads lineIndex,
 * trafficStationDataList and stationIndex and reports the line, its loaded stations and the chosen
 * station, or null.
 */
package cn.brivelin.map.widget.stationpicker;

import android.content.Context;
import android.view.View;

import cn.brivelin.map.R;
import cn.brivelin.map.presenter.BaseMapPresenter;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.brivelin.base.util.ToastUtil;
import com.brivelin.proto.Mapsearchhouse;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 地铁线路选择
 */
public class StationSelectHelper {
    private Context mContext;
    /**
     * Sent with every station request.
     */
    private String cityCode;
    /**
     * -1 until the sheet shows its lines; the first line is selected then.
     */
    private int lineIndex = -1;
    /**
     * Position in stationList; 0 is the leading entry and means no station.
     */
    private int stationIndex = 0;
    private BaseMapPresenter mBaseMapPresenter;
    private OnStationPickedListener listener;
    /**
     * Stations of the most recently loaded line, null until a load completes, and handed to the
     * listener as is.
     */
    private List<Mapsearchhouse.TrafficStationData> trafficStationDataList;
    /**
     * One list object, cleared and refilled on every load.
     */
    private List<String> stationList = new ArrayList<>();

    public StationSelectHelper(Context mContext, String cityCode) {
        this.mContext = mContext;
        this.cityCode = cityCode;
    }

    /**
     * Stores the listener that confirm calls, replacing any earlier one.
     */
    public void onStationSelectedListener(OnStationPickedListener listener) {
        this.listener = listener;
    }

    /**
     * The lineList passed in is captured by the confirm handler, which indexes it directly. The
     * first line's stations are requested as the sheet shows.
     */
    public void showStationLines(final List<Mapsearchhouse.TrafficLineData> lineList) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext);
        bottomSheetDialog.setContentView(R.layout.map_select_multi_popup);

        bottomSheetDialog.show();

        WheelView lineWheel = bottomSheetDialog.findViewById(R.id.wheel_view1);
        final WheelView stationWheel = bottomSheetDialog.findViewById(R.id.wheel_view2);
        View cancelView = bottomSheetDialog.findViewById(R.id.window_cancel);
        View sureView = bottomSheetDialog.findViewById(R.id.window_sure);
        // With a null or empty list neither wheel is filled, and confirm only closes the sheet.
        if (lineList != null && lineList.size() > 0) {
            lineWheel.setCyclic(false);
            List<String> lineNames = new ArrayList<>();
            for (Mapsearchhouse.TrafficLineData lineData : lineList) {
                lineNames.add(lineData.getLineName());
            }
            lineWheel.setAdapter(new ArrayWheelAdapter(lineNames));
            OnItemSelectedListener onLineSelected = new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // lineIndex changes at once, before the station request for that line is made.
                    lineIndex = index;
                    Mapsearchhouse.TrafficLineData selectLine = lineList.get(lineIndex);
                    if (selectLine != null) {
                        // 选中线路后请求该线路的站点
                        mBaseMapPresenter = new BaseMapPresenter(mContext, new BaseMapPresenter.OnMetroLineListener() {
                            @Override
                            public void onSuccess(List<Mapsearchhouse.TrafficStationData> stationDatas) {
                                // A null result leaves the previous stations, names and wheel
                                // unchanged.
                                if (stationDatas != null) {
                                    trafficStationDataList = stationDatas;
                                    // A fresh list starts at its leading entry.
                                    stationIndex = 0;
                                    stationList.clear();
                                    for (Mapsearchhouse.TrafficStationData trafficStationData : trafficStationDataList) {
                                        stationList.add(trafficStationData.getStationName());
                                    }
                                    if (stationList.isEmpty()) {
                                        stationList.add("");
                                    } else {
                                        // Stations A, B become ["不限", A, B]; wheel index 2 then
                                        // stands for trafficStationDataList element 1, B.
                                        stationList.add(0, "不限");
                                    }
                                    stationWheel.setCyclic(false);
                                    // The wheel gets a new adapter on every load.
                                    stationWheel.setAdapter(new ArrayWheelAdapter(stationList));
                                    stationWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(int index) {
                                            // stationIndex is the wheel position in stationList, which
                                            // includes the leading entry: station stationIndex - 1.
                                            stationIndex = index;
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFailture() {
                                // The line shows no stations, so that none of the line selected
                                // before is reported with it.
                                ToastUtil.show("找不到地铁信息");
                                // This makes trafficStationDataList empty, stationList [""] and
                                // stationIndex 0, so confirm reports an empty list and a null
                                // station.
                                onSuccess(new ArrayList<Mapsearchhouse.TrafficStationData>());
                            }
                        });

                        // Requests stations by the line's type, id and name for cityCode.
                        mBaseMapPresenter.getMapStation(cityCode, selectLine.getLineType(), selectLine.getId(), selectLine.getLineName());
                    }
                }
            };
            lineWheel.setOnItemSelectedListener(onLineSelected);
            // The wheel shows the first line selected: its stations load at once.
            onLineSelected.onItemSelected(0);

        }

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without lines there is nothing to pick: confirm only closes the sheet.
                if (lineList == null || lineList.isEmpty()) {
                    bottomSheetDialog.dismiss();
                    return;
                }
                // With lines present, the onItemSelected(0) call above has already set this to 0.
                if (lineIndex < 0) {
                    lineIndex = 0;
                }
                // A listener must be set through onStationSelectedListener before confirming,
                // because it is called without a null check.
                // Wheel entry 0 ("不限", or "" for a line without stations) picks no station.
                listener.onStationPickCompleted(lineList.get(lineIndex), trafficStationDataList, stationIndex == 0 ? null : trafficStationDataList.get(stationIndex - 1));
                bottomSheetDialog.dismiss();
            }
        });

        // Cancel closes without calling the listener; the index fields keep their values.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }


    /**
     * stationData is the loaded station list of the line, and station is null when no single
     * station was chosen.
     */
    public interface OnStationPickedListener {
        void onStationPickCompleted(Mapsearchhouse.TrafficLineData line, List<Mapsearchhouse.TrafficStationData> stationData, Mapsearchhouse.TrafficStationData station);
    }
}
