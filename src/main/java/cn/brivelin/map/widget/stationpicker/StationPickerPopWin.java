/*
 * Full-screen popup with two wheel pickers: metro line names, and the stations of the chosen line
 * under a leading "不限" entry. routeSelectedIndex and stationSelectedIndex are shared state. The
 * wheel listeners and setSelectedStation write them, and getSelectedRoute and getSelectedStation
 * read them when confirm is clicked. Choosing a line resets the station index and rebuilds the
 * station wheel. showPopWin slides the picker container up from the bottom, and dismissPopWin
 * slides it down and dismisses only once that animation ends.
 */
package cn.brivelin.map.widget.stationpicker;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.brivelin.map.R;

import com.brivelin.base.views.looper.LoopView;
import com.brivelin.base.views.looper.OnItemSelectedListener;
import com.brivelin.proto.Mapsearchhouse;

import java.util.ArrayList;
import java.util.List;

/**
 * 地铁站选择弹窗
 */
public class StationPickerPopWin extends PopupWindow implements View.OnClickListener {

    /**
     * Receives the chosen line and station at confirm; either may be null, and station is null
     * when "不限" or no real station is chosen.
     */
    public interface OnStationPickedListener {
        void onStationPickCompleted(Mapsearchhouse.TrafficLineStationData line, Mapsearchhouse.TrafficStationData station);
    }

    /**
     * 路线和站数据
     */
    private List<String> routeList = new ArrayList<>();
    /**
     * Station wheel names; whenever the line has stations, entry 0 is "不限", so wheel index i
     * stands for station i - 1 of the line.
     */
    private List<String> stationList = new ArrayList<>();
    /**
     * 路线选择index
     */
    private int routeSelectedIndex = NO_SELECTION_INDEX;
    /**
     * 站选择index
     */
    private int stationSelectedIndex = NO_SELECTION_INDEX;
    /**
     * Marks that the wheel has not chosen yet; the init methods turn it into 0 before positioning
     * a wheel.
     */
    private static final int NO_SELECTION_INDEX = -1;


    private Button cancelBtn;
    private Button confirmBtn;

    private LoopView routeLoopView;
    private LoopView stationLoopView;

    private Context context;
    /**
     * 路线和站信息
     */
    private List<Mapsearchhouse.TrafficLineStationData> mLineStationDataList;
    /**
     * Root of the inflated layout; a click landing on the root itself dismisses the popup.
     */
    public View contentView;

    /**
     * 地铁路线选择
     */
    private View pickerContainerV;

    /**
     * May be null, in which case confirm only dismisses.
     */
    private OnStationPickedListener listener;

    /**
     * Without line data the route wheel gets a single blank entry, and the station wheel is never
     * given items.
     */
    public StationPickerPopWin(Context context, OnStationPickedListener listener) {
        super(context);

        this.context = context;
        this.listener = listener;
        initView();
    }

    public StationPickerPopWin(Context context, List<Mapsearchhouse.TrafficLineStationData> list,
                               OnStationPickedListener listener) {
        super(context);

        this.context = context;
        this.mLineStationDataList = list;
        this.listener = listener;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.map_station_picker, null);
        cancelBtn = contentView.findViewById(R.id.btn_cancel);
        confirmBtn = contentView.findViewById(R.id.btn_confirm);
        routeLoopView = contentView.findViewById(R.id.picker_route);
        stationLoopView = contentView.findViewById(R.id.picker_station);
        pickerContainerV = contentView.findViewById(R.id.container_picker);

        routeLoopView.setNotLoop();
        stationLoopView.setNotLoop();

        routeLoopView.setAutoFitSize(true);
        stationLoopView.setAutoFitSize(true);

        // 分割线颜色与背景色一致
        ColorDrawable routeBackground = (ColorDrawable) routeLoopView.getBackground();
        ColorDrawable stationBackground = (ColorDrawable) stationLoopView.getBackground();
        routeLoopView.setDividerColor(routeBackground.getColor());
        stationLoopView.setDividerColor(stationBackground.getColor());


        routeLoopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                routeSelectedIndex = index;
                // A new line invalidates the old station choice, and NO_SELECTION_INDEX makes
                // initStationPickerView land on entry 0, "不限".
                stationSelectedIndex = NO_SELECTION_INDEX;

                initStationPickerView();
            }

        });

        stationLoopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                stationSelectedIndex = index;
            }
        });


        initRoutePickerViews();
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        contentView.setOnClickListener(this);

        this.setTouchable(true);
        this.setFocusable(true);

        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.FadeInPopWin);
        this.setContentView(contentView);
        // Matching the parent makes contentView cover the screen, so taps outside the picker
        // container reach its click handler.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void initRoutePickerViews() {
        routeList.clear();


        if (mLineStationDataList != null) {
            for (Mapsearchhouse.TrafficLineStationData line : mLineStationDataList) {
                routeList.add(line.getLineName());
            }
        }

        // With no lines the wheel is given one blank entry instead of an empty list.
        if (routeList.isEmpty()) {
            routeList.add("");
        }

        routeLoopView.setItems(routeList);
        // An index kept from earlier survives a rebuild; otherwise the first line is chosen.
        routeSelectedIndex = routeSelectedIndex == NO_SELECTION_INDEX ? 0 : routeSelectedIndex;
        routeLoopView.setCurrentPosition(routeSelectedIndex);

        initStationPickerView();
    }

    /**
     * Rebuilds the station names for the line at routeSelectedIndex. If there is no data, the
     * index is past the end, or the line has no station list, it returns with stationList empty
     * and never touches the station wheel's items.
     */
    public void initStationPickerView() {
        stationList.clear();

        if (mLineStationDataList == null) {
            return;
        }
        if (routeSelectedIndex < 0) {
            routeSelectedIndex = 0;
        }
        if (mLineStationDataList.size() <= routeSelectedIndex) {
            return;
        }
        Mapsearchhouse.TrafficLineStationData line = mLineStationDataList.get(routeSelectedIndex);
        if (line == null || line.getStationDataList() == null) {
            return;
        }


        List<Mapsearchhouse.TrafficStationData> stationDataList = line.getStationDataList();
        if (stationDataList != null && stationDataList.size() > 0) {
            for (Mapsearchhouse.TrafficStationData station : stationDataList) {
                stationList.add(station.getStationName());
            }
        }


        // A line with no stations shows one blank entry; otherwise "不限" is put first, e.g.
        // stations A, B become ["不限", A, B].
        if (stationList.isEmpty()) {
            stationList.add("");
        } else {
            stationList.add(0, "不限");
        }

        stationLoopView.setItems(stationList);
        // After a line change this is NO_SELECTION_INDEX and becomes 0; otherwise the stored index
        // is reapplied as it stands.
        stationSelectedIndex = stationSelectedIndex == NO_SELECTION_INDEX ? 0 : stationSelectedIndex;
        stationLoopView.setCurrentPosition(stationSelectedIndex);

    }


    /**
     * Returns the line at routeSelectedIndex, or null when the index is negative or past the end
     * of the list.
     */
    public Mapsearchhouse.TrafficLineStationData getSelectedRoute() {
        if (mLineStationDataList == null) {
            return null;
        }

        for (int index = 0; index < mLineStationDataList.size(); index++) {
            if (index == routeSelectedIndex) {
                return mLineStationDataList.get(index);
            }
        }
        return null;
    }

    public Mapsearchhouse.TrafficStationData getSelectedStation() {
        // Fewer than two entries means the wheel holds only a placeholder, so no real station can
        // be chosen.
        if (stationList.size() < 2) {
            return null;
        }
        Mapsearchhouse.TrafficLineStationData line = getSelectedRoute();
        if (line == null) {
            return null;
        }
        if (line.getStationDataList() == null) {
            return null;
        }

        // 第0项为“不限”，站点下标需减1
        for (int j = 0; j < line.getStationDataList().size(); j++) {
            // Wheel index 3 returns station 2; index 0 ("不限") matches no j, so null is returned.
            if (j == stationSelectedIndex - 1) {
                return line.getStationDataList().get(j);
            }
        }

        return null;
    }

    /**
     * Presets both wheels by matching line id, then station id, ignoring case. Both indexes are
     * reset first, so an unmatched line leaves them at NO_SELECTION_INDEX. The wheels are only
     * repositioned here; stationList and the station wheel's items are not rebuilt.
     */
    public void setSelectedStation(Mapsearchhouse.TrafficLineStationData selectedLine, Mapsearchhouse.TrafficStationData station) {
        if (selectedLine == null) {
            return;
        }

        String selectedLineId = selectedLine.getLineId();

        routeSelectedIndex = NO_SELECTION_INDEX;
        stationSelectedIndex = NO_SELECTION_INDEX;

        if (mLineStationDataList != null) {
            for (int i = 0; i < mLineStationDataList.size(); i++) {
                Mapsearchhouse.TrafficLineStationData line = mLineStationDataList.get(i);
                if (selectedLineId != null && selectedLineId.equalsIgnoreCase(line.getLineId())) {
                    routeSelectedIndex = i;
                    routeLoopView.setCurrentPosition(i);
                    // A line without stations keeps its route match but leaves the station index
                    // unset.
                    if (line.getStationDataList() == null || line.getStationDataList().size() <= 0) {
                        continue;
                    }
                    if (station == null) {
                        continue;
                    }
                    String stationId = station.getId();

                    for (int j = 0; j < line.getStationDataList().size(); j++) {
                        Mapsearchhouse.TrafficStationData trafficStationData = line.getStationDataList().get(j);
                        if (stationId != null && stationId.equalsIgnoreCase(trafficStationData.getId())) {
                            // Adding 1 skips the "不限" entry: a match at j = 2 selects wheel index
                            // 3.
                            stationSelectedIndex = j + 1;
                            stationLoopView.setCurrentPosition(stationSelectedIndex);
                        }
                    }
                }
            }
        }

    }


    public void showPopWin(Activity activity) {

        if (null != activity) {

            // Y moves from one full own height below to 0, so the container slides up into place.
            TranslateAnimation trans = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
            );

            // The decor view only anchors the popup, which fills the screen because of its
            // MATCH_PARENT size.
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            trans.setDuration(400);
            trans.setInterpolator(new AccelerateDecelerateInterpolator());
            pickerContainerV.startAnimation(trans);
        }
    }


    public void dismissPopWin() {

        // The reverse of the show animation: Y moves from 0 to one full height below.
        TranslateAnimation trans = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
        );

        trans.setDuration(400);
        trans.setInterpolator(new AccelerateInterpolator());
        trans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissing waits for the slide-out to finish; an earlier dismiss would remove
                // the view mid-animation.
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        pickerContainerV.startAnimation(trans);
    }


    @Override
    public void onClick(View v) {
        // Tapping the root or cancel closes without reporting a choice.
        if (v == contentView || v == cancelBtn) {
            dismissPopWin();
        } else if (v == confirmBtn) {
            if (null != listener) {
                // The selection is read at click time, and either value may be null.
                listener.onStationPickCompleted(getSelectedRoute(), getSelectedStation());
            }
            dismissPopWin();
        }
    }

}
