/*
 * Shows houses along one metro or bus line on a Baidu map, switching between station markers and
 * HA markers by zoom level. The intent extras pick the line type and the starting line or station,
 * and initViews then sets up the traffic bar and draws that line through initVar. When a map move
 * finishes, the status listener redraws station markers at zoom 16 or below, or asks
 * MetroMapHousePresenter for "ha" houses around the map center above 16. Presenter answers come
 * back through the RouteMapSearchHouseView callbacks, and markerType, shared by the listeners and
 * callbacks, decides which answers get drawn.
 */
package cn.brivelin.map.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import cn.brivelin.map.MapActivity;
import cn.brivelin.map.R;
import cn.brivelin.map.adapter.MapHouseAdapter;
import cn.brivelin.map.entity.MapFinalParams;
import cn.brivelin.map.presenter.MetroMapHousePresenter;
import cn.brivelin.map.utils.BusLineOverlay;
import cn.brivelin.map.utils.DetailRouterHelper;
import cn.brivelin.map.view.MoreChoiceMenu;
import cn.brivelin.map.view.RouteMapSearchHouseView;
import cn.brivelin.map.widget.slidinguppanel.SlidingUpPanelLayout;
import cn.brivelin.map.widget.stationpicker.StationPickerPopWin;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.busline.BusLineResult;
import com.brivelin.base.base.adapters.BaseExpandAdapter;
import com.brivelin.base.base.adapters.BaseRecyclerViewAdapter;
import com.brivelin.base.base.mvp.IMvpPresenter;
import com.brivelin.base.helper.LogUtil;
import com.brivelin.base.util.ToastUtil;
import com.brivelin.proto.Common;
import com.brivelin.proto.Mapsearchhouse;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 按交通线路找房MapActivity
 */
public class TrafficMapActivity extends MapActivity implements RouteMapSearchHouseView {
    protected MapFinalParams.RouteType routeType = MapFinalParams.RouteType.met;
    /**
     * Which marker family the map currently shows: STATION for line stations, HA for house
     * markers. Status changes, taps and presenter callbacks read it to decide whether to wipe the
     * map, and displayStationHaInfos drops results unless it is HA.
     */
    private MapFinalParams.MarkerType markerType = MapFinalParams.MarkerType.STATION;
    /**
     * Created in initVar on mBaiduMap; loadBusLine and hideBusLine check it for null and do
     * nothing before then.
     */
    private BusLineOverlay busLineOverlay;
    /**
     * Reset to false in initVar; initListener uses it to tell its first marker-listener
     * registration from later ones.
     */
    private boolean isAlreadySetListener;
    private MetroMapHousePresenter mMetroMapHousePresenter;
    /**
     * Either "metro" or "bus" in any letter case, read from the launching intent; any other value
     * leaves both line branches idle everywhere in this class.
     */
    private String mLineType;
    /**
     * Metro lines handed in by the intent for the station picker; while null, tapping the traffic
     * bar in metro mode does nothing.
     */
    private List<Mapsearchhouse.TrafficLineStationData> trafficLineDataList;
    /**
     * Stations of the current bus line, set only by displayBusRoutes and reused when a zoom-out
     * redraws bus station markers.
     */
    private List<Mapsearchhouse.TrafficStationData> currBusLineStationDataList;
    /**
     * Builder of the last house search; rebuilt at each station tap and each move ending above
     * zoom 16, and reused by the filter menu so a new filter keeps that center.
     */
    private Mapsearchhouse.Map_SearchListReq.Builder mMapHouseSearchListReq;

    private BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus status, int reason) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        // Runs after each map move. The split is at 16: a zoom of 16 or less shows station
        // markers, anything above shows HA markers, so a station tap that zooms to 17 lands in the
        // house branch when its animation ends.
        @Override
        public void onMapStatusChangeFinish(MapStatus status) {
            LatLngBounds bound = status.bound;
            markerCache.setLatLngBounds(bound);
            float zoom = status.zoom;
            LatLng target = status.target;
            // Coming from HA markers, the whole map and cache are wiped; staying in station mode,
            // only markers outside the new bounds are dropped, and loadStationMarkers reuses those
            // still cached.
            if (zoom <= 16) {
                if (!MapFinalParams.MarkerType.STATION.equals(markerType)) {
                    mBaiduMap.clear();
                    markerCache.clearAll();
                } else {
                    markerCache.clearMetroOutBoundsMarker();
                }
                if ("metro".equalsIgnoreCase(mLineType)) {
                    if (selectedMetroLine != null) {
                        String lineId = selectedMetroLine.getLineId();
                        List<Mapsearchhouse.TrafficStationData> stationDataList = selectedMetroLine.getStationDataList();
                        loadStationMarkers(lineId, stationDataList, false);
                        markerType = MapFinalParams.MarkerType.STATION;
                    }
                } else if ("bus".equalsIgnoreCase(mLineType)) {
                    if (selectedBusLine != null) {
                        String id = selectedBusLine.getId();
                        loadStationMarkers(id, currBusLineStationDataList, false);
                        markerType = MapFinalParams.MarkerType.STATION;
                    }
                }

            }
            if (zoom > 16) {
                if (!MapFinalParams.MarkerType.HA.equals(markerType)) {
                    mBaiduMap.clear();
                    markerCache.clearAll();
                } else {
                    markerCache.clearOutBoundsMarker();
                }
                // The line overlay is removed because only house markers show above zoom 16.
                hideBusLine();
                markerType = MapFinalParams.MarkerType.HA;
                // A fresh builder each time, so the search is centred where the move ended and
                // carries the current filter or none.
                mMapHouseSearchListReq = Mapsearchhouse.Map_SearchListReq.newBuilder();
                if (mFilterData != null) {
                    mMapHouseSearchListReq.setFilter(mFilterData);
                } else {
                    mMapHouseSearchListReq.clearFilter();
                }
                mMapHouseSearchListReq.setDegreeType("ha");
                mMapHouseSearchListReq.setLatitude(target.latitude);
                mMapHouseSearchListReq.setLongitude(target.longitude);
                // isClear is false here, so markers kept by clearOutBoundsMarker stay on screen
                // while the presenter answers.
                loadStationHaMarkers(mMapHouseSearchListReq.build(), false);
            }
        }
    };

    private BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // The info object stored with the marker tells the two kinds apart: station data
            // starts a house search around that station, house data focuses that marker.
            if (markerCache.getStationMarkerInfo(marker) instanceof Mapsearchhouse.TrafficStationData) {
                Mapsearchhouse.TrafficStationData stationMarkerInfo = (Mapsearchhouse.TrafficStationData) markerCache.getStationMarkerInfo(marker);
                selectedStation = stationMarkerInfo;
                markerCache.clearAllMarker();
                // Zoom 17 is above the 16 threshold, so when this animation ends the status
                // listener also runs its HA branch and requests houses around the new center.
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(stationMarkerInfo.getLatitude(), stationMarkerInfo.getLongitude()), 17);
                mBaiduMap.animateMapStatus(u);
                mMapHouseSearchListReq = Mapsearchhouse.Map_SearchListReq.newBuilder();
                if (mFilterData != null) {
                    mMapHouseSearchListReq.setFilter(mFilterData);
                } else {
                    mMapHouseSearchListReq.clearFilter();
                }
                mMapHouseSearchListReq.setDegreeType("ha");
                mMapHouseSearchListReq.setLatitude(stationMarkerInfo.getLatitude());
                mMapHouseSearchListReq.setLongitude(stationMarkerInfo.getLongitude());
                // isClear true clears cached markers now, before the presenter answers.
                loadStationHaMarkers(mMapHouseSearchListReq.build(), true);

                if ("metro".equalsIgnoreCase(mLineType)) {
                    mMapTrafficName.setText(selectedMetroLine.getLineName());
                } else if ("bus".equalsIgnoreCase(mLineType)) {
                    mMapTrafficName.setText(selectedBusLine.getLineName());
                }
                // Set to HA so displayStationHaInfos accepts the answer to this request.
                markerType = MapFinalParams.MarkerType.HA;
            } else if (markerCache.getStationMarkerInfo(marker) instanceof Mapsearchhouse.MapAreaHouseData) {
                Mapsearchhouse.MapAreaHouseData haMarkerData = markerCache.getMarkerInfo(marker);
                haMarkerFocused(marker, haMarkerData);
            }
            return true;
        }
    };


    @Override
    protected IMvpPresenter[] getPresenterArray() {
        super.getPresenterArray();
        // Returns just this screen's presenter.
        return new IMvpPresenter[]{mMetroMapHousePresenter};
    }

    @Override
    protected void getDistrictResult(LatLng latLng) {
        // MapActivity has just put its own status listener in place of this screen's.
        initListener();
    }

    @Override
    protected void loadData() {
        initListener();
    }

    @Override
    protected BaseExpandAdapter createAdapter() {
        // Tapping a house in the sliding list opens its detail page through DetailRouterHelper.
        return new MapHouseAdapter(mContext, new BaseRecyclerViewAdapter.OnItemClickListener<Common.HouseListData>() {
            @Override
            public void onItemClick(int position, View view, Common.HouseListData data) {
                DetailRouterHelper.toDetailHouse(data);
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        mMapFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list panel is collapsed first when it is anchored or expanded, then the
                // filter drawer is toggled.
                if (SlidingUpPanelLayout.PanelState.ANCHORED.equals(slidingLayout.getPanelState())
                        || SlidingUpPanelLayout.PanelState.EXPANDED.equals(slidingLayout.getPanelState())) {
                    collapsedSlidingLayout();
                }
                toggleRightSliding();
            }
        });
        // initView reads mLineType and the selected lines that initData took from the intent;
        // initVar then draws the starting line or station.
        initView();
        initVar();
    }

    private void initView() {
        // Markers left from an earlier setup are removed from both the map and markerCache,
        // keeping the two in step.
        if (mBaiduMap != null) {
            mBaiduMap.clear();
        }
        if (markerCache != null) {
            markerCache.clearAll();
        }
        mMapSearch.setVisibility(View.GONE);
        mRouteContainer.setVisibility(View.GONE);
        // Pins the locate button to the bottom of its RelativeLayout parent.
        mlocationIv.setBaselineAlignBottom(true);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mlocationIv.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mlocationIv.setLayoutParams(params);
        mMapTraffic.setVisibility(View.VISIBLE);
        if ("metro".equalsIgnoreCase(mLineType)) {
            mActionbarTitle.setText(getString(R.string.map_metro_house));
            mMapTrafficPic.setImageResource(R.drawable.metro);
            mMapTrafficName.setText(selectedMetroLine.getLineName());
        } else if ("bus".equalsIgnoreCase(mLineType)) {
            mActionbarTitle.setText(getString(R.string.map_bus_house));
            mMapTrafficPic.setImageResource(R.drawable.bus_search);
            // Bus stations are not in the intent; the presenter fetches them and answers through
            // displayBusRoutes.
            if (selectedBusLine != null) {
                mMetroMapHousePresenter.getMapSearchStation(selectedBusLine);
            }
        }
        mMapTraffic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Metro mode opens the station picker in place; bus mode opens MapSearchBusRoute
                // to choose another line, whose choice returns through onActivityResult.
                if ("metro".equalsIgnoreCase(mLineType)) {
                    if (trafficLineDataList != null) {
                        showStationPickerPopWin();
                    }
                } else if ("bus".equalsIgnoreCase(mLineType)) {
                    Intent intent = new Intent(TrafficMapActivity.this, MapSearchBusRoute.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("cityCode", cityCode);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, MAP_SEARCH_BUS_REQUEST_CODE);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The presenter may be created here, in onLoadData or in initVar; each checks for null so
        // only one is made.
        if (mMetroMapHousePresenter == null) {
            mMetroMapHousePresenter = new MetroMapHousePresenter(this, markerCache);
        }
        isFirstLocation = false;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mLineType = bundle.getString("lineType");
            if ("metro".equalsIgnoreCase(mLineType)) {
                // The extras are read as Serializable and cast; a missing key leaves the field
                // null.
                selectedMetroLine = (Mapsearchhouse.TrafficLineStationData) bundle.getSerializable("selectedMetroLine");
                selectedStation = (Mapsearchhouse.TrafficStationData) bundle.getSerializable("selectedStation");
                trafficLineDataList = (List<Mapsearchhouse.TrafficLineStationData>) bundle.getSerializable("trafficLineList");
            } else if ("bus".equalsIgnoreCase(mLineType)) {
                selectedBusLine = (Mapsearchhouse.TrafficLineData) bundle.getSerializable("selectedBusLine");
            }
        }
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        if (mMetroMapHousePresenter == null) {
            mMetroMapHousePresenter = new MetroMapHousePresenter(this, markerCache);
        }
    }

    @Override
    protected void initMapView() {
        super.initMapView();
        super.initSlidingLayout();
        // Listeners are attached after the parent has set up the map and the sliding panel.
        initListener();
    }

    private void initVar() {
        isAlreadySetListener = false;
        if (mMetroMapHousePresenter == null) {
            mMetroMapHousePresenter = new MetroMapHousePresenter(this, markerCache);
        }
        // loadBusLine and hideBusLine do nothing until this overlay exists, so it is made before
        // any line is drawn below.
        busLineOverlay = new BusLineOverlay(mBaiduMap);
        // With no starting station the whole line is shown centred on its middle station;
        // displayMetroRoutes itself calls onSelectMetroRoute, so the stations are laid out twice
        // and the second pass gets the cached markers back.
        if (selectedStation == null) {
            displayMetroRoutes(selectedMetroLine);
            onSelectMetroRoute(selectedMetroLine, true);
        } else {
            // With a starting station the metro line is drawn first, then onSelectStation zooms to
            // the station at 16.
            if ("metro".equalsIgnoreCase(mLineType)) {
                onSelectMetroRoute(selectedMetroLine, true);
            }
            onSelectStation(selectedStation);
        }
    }

    public void initListener() {
        // The status listener is set on every call. After the first call the marker listener is
        // removed before being set again, so repeated calls from loadData, initMapView and
        // getDistrictResult still leave one registration of it.
        mBaiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
        if (!isAlreadySetListener) {
            mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);
            isAlreadySetListener = true;
        } else {
            mBaiduMap.removeMarkerClickListener(onMarkerClickListener);
            mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);
        }
    }

    /**
     * 加载地铁站点、公交点Markers
     *
     * @param lineId
     * @param stationDataList
     * @param isFindHouse
     */
    private void loadStationMarkers(String lineId, List<Mapsearchhouse.TrafficStationData> stationDataList, boolean isFindHouse) {
        // Returns without drawing when the line id is null or the station list is null or empty;
        // otherwise each station gets a marker, the line overlay is drawn through the stations in
        // list order, and displayStationInfos runs.
        if (lineId == null) {
            return;
        }
        if (stationDataList == null || stationDataList.isEmpty()) {
            return;
        }
        for (Mapsearchhouse.TrafficStationData data : stationDataList) {
            createStationMarker(mBaiduMap, data);
        }
        //加载公交线路
        loadBusLine(stationDataList);
        // isFindHouse recentres on the middle station at zoom 15.5, which stays in the station
        // branch of the status listener. For 7 stations centerIndex is 3, the fourth station; for
        // 1 station it is 0.
        if (isFindHouse) {
            int centerIndex = stationDataList.size() / 2;
            if (centerIndex < 0) {
                centerIndex = 0;
            }
            if (centerIndex < stationDataList.size()) {
                Mapsearchhouse.TrafficStationData stationData = stationDataList.get(centerIndex);
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(stationData.getLatitude(), stationData.getLongitude()), 15.5f);
                mBaiduMap.setMapStatus(u);
            }
        }
        // displayStationInfos repeats the marker pass, where createStationMarker returns the
        // cached marker for an id already present, and it also sets markerType to STATION.
        displayStationInfos(stationDataList, isFindHouse);
    }


    private void hideBusLine() {
        // Called when HA markers take over; before initVar creates the overlay there is nothing to
        // remove.
        if (busLineOverlay == null) {
            return;
        }
        busLineOverlay.removeFromMap();
    }

    /**
     * 加载Ha Markers
     */
    public void loadStationHaMarkers(Mapsearchhouse.Map_SearchListReq map_searchListReq, boolean isClear) {
        // isClear clears markers from markerCache before the request; the houses are drawn later
        // by displayStationHaInfos when the presenter answers.
        if (isClear) {
            markerCache.clearAllMarker();
        }
        mMetroMapHousePresenter.getMapHouseList(map_searchListReq);
    }

    /**
     * 加载Markers
     *
     * @param metroRoute
     */
    @Override
    public void displayMetroRoutes(Mapsearchhouse.TrafficLineStationData metroRoute) {
        // Does nothing for a null line or a line without stations; otherwise draws it centred,
        // with isFindHouse true.
        if (metroRoute == null) {
            return;
        }
        List<Mapsearchhouse.TrafficStationData> stationDataList = metroRoute.getStationDataList();
        if (stationDataList == null || stationDataList.size() <= 0) {
            return;
        }
        onSelectMetroRoute(metroRoute, true);
    }

    @Override
    public void displayGetMetroRoutesError() {

    }

    @Override
    public void displayStationInfos(List<Mapsearchhouse.TrafficStationData> trafficStationDataList, boolean isFindHouse) {
        for (Mapsearchhouse.TrafficStationData trafficStationData : trafficStationDataList) {
            createStationMarker(mBaiduMap, trafficStationData);
        }
        if (isFindHouse) {
            int centerIndex = trafficStationDataList.size() / 2;
            if (centerIndex < 0) {
                centerIndex = 0;
            }
            if (centerIndex < trafficStationDataList.size()) {
                Mapsearchhouse.TrafficStationData stationData = trafficStationDataList.get(centerIndex);
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(stationData.getLatitude(), stationData.getLongitude()), 15.5f);
                mBaiduMap.setMapStatus(u);
            }
        }
        // Station markers are now current, so house answers still on their way are dropped by
        // displayStationHaInfos.
        markerType = MapFinalParams.MarkerType.STATION;
    }

    @Override
    public void displayStationHaInfos(List<Mapsearchhouse.MapAreaHouseData> haInfos) {
        // An answer arriving after the user zoomed back to 16 or below finds STATION here and is
        // discarded.
        if (markerType != MapFinalParams.MarkerType.HA) {
            return;
        }
        createHaMarkers(haInfos);
    }

    /**
     * 点击切换站点
     */
    @Override
    public void showStationPickerPopWin() {
        // The picker starts from the current metro line and station and reports the chosen pair
        // through onStationPickCompleted.
        StationPickerPopWin popupWin = new StationPickerPopWin(this, trafficLineDataList,
                new StationPickerPopWin.OnStationPickedListener() {
                    @Override
                    public void onStationPickCompleted(Mapsearchhouse.TrafficLineStationData pickedMetroLine, Mapsearchhouse.TrafficStationData pickedStation) {
                        // With no line picked, the line and station shown stay selected.
                        if (pickedMetroLine == null) {
                            ToastUtil.show(getString(R.string.no_map_station));
                            return;
                        }
                        selectedMetroLine = pickedMetroLine;
                        selectedStation = pickedStation;
                        markerCache.clearAll();
                        // With no station picked the whole line is shown centred; with a station
                        // the line is drawn and the map then zooms to that station at 16.
                        if (pickedStation == null) {
                            onSelectMetroRoute(pickedMetroLine, true);
                        } else {
                            onSelectMetroRoute(pickedMetroLine, true);
                            onSelectStation(pickedStation);
                        }
                    }
                });
        popupWin.setSelectedStation(selectedMetroLine, selectedStation);
        popupWin.showPopWin(this);
        popupWin.initStationPickerView();
    }

    /**
     * Bus counterpart of onSelectMetroRoute: marks station mode, draws the given station list
     * centred when isFindHouse is true, and shows the bus line's name.
     */
    private void onSelectRoute(Mapsearchhouse.TrafficLineData selectedBusLine, List<Mapsearchhouse.TrafficStationData> currBusLineStationDataList, boolean isFindHouse) {
        markerType = MapFinalParams.MarkerType.STATION;
        loadStationMarkers(selectedBusLine.getId(), currBusLineStationDataList, isFindHouse);
        mMapTrafficName.setText(selectedBusLine.getLineName());
    }

    private void onSelectMetroRoute(Mapsearchhouse.TrafficLineStationData selectedMetroLine, boolean isFindHouse) {
        // markerType becomes STATION before the null checks, so even a line without stations
        // switches the mode.
        markerType = MapFinalParams.MarkerType.STATION;
        if (selectedMetroLine == null) {
            return;
        }
        List<Mapsearchhouse.TrafficStationData> stationDataList = selectedMetroLine.getStationDataList();
        if (stationDataList == null || stationDataList.size() <= 0) {
            return;
        }
        loadStationMarkers(selectedMetroLine.getLineId(), stationDataList, isFindHouse);
        mMapTrafficName.setText(selectedMetroLine.getLineName());
    }

    private void onSelectStation(Mapsearchhouse.TrafficStationData stationData) {
        // Zoom 16 is not above the status listener's threshold, so when this animation ends that
        // listener takes the station branch: with markerType HA it wipes the map and cache and
        // redraws the current line's stations.
        markerType = MapFinalParams.MarkerType.HA;
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(stationData.getLatitude(), stationData.getLongitude()), 16f);
        mBaiduMap.animateMapStatus(u);
        mMapTrafficName.setText(selectedMetroLine.getLineName());
    }

    public Marker createStationMarker(BaiduMap map, Mapsearchhouse.TrafficStationData trafficStationData) {
        // Markers are keyed by station id in markerCache, so a station drawn earlier gets its
        // existing marker back and no duplicate is added.
        if (markerCache.isContainsMarker(trafficStationData.getId())) {
            return markerCache.getMarker(trafficStationData.getId());
        } else {
            return createClusterMarker(map, trafficStationData);
        }
    }

    /**
     * 加载公交线路
     *
     * @param currBusLineStationDataList
     */
    private void loadBusLine(List<Mapsearchhouse.TrafficStationData> currBusLineStationDataList) {
        // Without the overlay nothing is drawn; a null list removes any line already drawn.
        if (busLineOverlay == null) {
            return;
        }
        if (currBusLineStationDataList == null) {
            busLineOverlay.removeFromMap();
            return;
        }
        BusLineResult busLineResult = getBusLineResult(currBusLineStationDataList);
        if (busLineResult == null) {
            return;
        }
        busLineOverlay.setData(busLineResult);
        busLineOverlay.addToMap();
    }

    private BusLineResult getBusLineResult(List<Mapsearchhouse.TrafficStationData> stationDataList) {
        // Wraps the station coordinates, in list order, as a BusLineResult holding only station
        // locations for the overlay; a null or empty list gives a result with no stations set.
        BusLineResult busLineResult = new BusLineResult();
        List<BusLineResult.BusStation> busStations = new ArrayList<>();
        if (stationDataList == null || stationDataList.isEmpty()) {
            return busLineResult;
        }
        List<LatLng> latLngList = getLatLngList(stationDataList);
        for (LatLng latLng : latLngList) {
            if (latLng == null) {
                continue;
            }
            BusLineResult.BusStation busStation = new BusLineResult.BusStation();
            busStation.setLocation(latLng);
            busStations.add(busStation);
        }
        busLineResult.setStations(busStations);
        return busLineResult;
    }

    private List<LatLng> getLatLngList(List<Mapsearchhouse.TrafficStationData> stationDataList) {
        // Null entries are skipped, so the returned list may be shorter than the input.
        List<LatLng> latLngList = new ArrayList<>();
        if (stationDataList == null) {
            return latLngList;
        }
        for (Mapsearchhouse.TrafficStationData stationData : stationDataList) {
            if (stationData == null) {
                continue;
            }
            latLngList.add(new LatLng(stationData.getLatitude(), stationData.getLongitude()));
        }
        return latLngList;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent is ignored, and the current line stays drawn.
        if (data == null) {
            return;
        }
        if (requestCode == MAP_SEARCH_BUS_REQUEST_CODE) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                LogUtil.e("==============no bundle==============");
                return;
            }
            // Old markers are wiped before the new line's stations are fetched; displayBusRoutes
            // draws them when the presenter answers.
            if (mBaiduMap != null) {
                mBaiduMap.clear();
            }
            if (markerCache != null) {
                markerCache.clearAll();
            }
            selectedBusLine = (Mapsearchhouse.TrafficLineData) bundle
                    .getSerializable("selectedBusLine");
            if (selectedBusLine != null) {

                mMetroMapHousePresenter.getMapSearchStation(selectedBusLine);
            }
        }
    }

    @Override
    public void displayBusRoutes(Mapsearchhouse.TrafficLineData selectedBusLine, List<Mapsearchhouse.TrafficStationData> currBusLineStationDataList) {
        // Stored so a later zoom-out can redraw this line's stations from the status listener.
        this.selectedBusLine = selectedBusLine;
        this.currBusLineStationDataList = currBusLineStationDataList;
        onSelectRoute(selectedBusLine, currBusLineStationDataList, true);
    }

    private void toggleRightSliding() {
        // The configure listener is set each time the drawer opens.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            drawerLayout.openDrawer(Gravity.END);
            moreChoiceMenu.setOnConfigureListener(new MoreChoiceMenu.OnConfigureListener() {
                @Override
                public void onConfigure(Common.HouseFilterData filterData) {
                    if (drawerLayout.isDrawerOpen(Gravity.END)) {
                        drawerLayout.closeDrawer(Gravity.END);
                    }
                    // Before any house search has run there is no builder, so one is made around
                    // the current map center.
                    if (mMapHouseSearchListReq == null) {
                        mMapHouseSearchListReq = Mapsearchhouse.Map_SearchListReq.newBuilder();
                        mMapHouseSearchListReq.setDegreeType("ha");
                        mMapHouseSearchListReq.setLatitude(mBaiduMap.getMapStatus().target.latitude);
                        mMapHouseSearchListReq.setLongitude(mBaiduMap.getMapStatus().target.longitude);
                    }
                    mFilterData = filterData;
                    if (mFilterData != null) {
                        mMapHouseSearchListReq.setFilter(mFilterData);
                    } else {
                        mMapHouseSearchListReq.clearFilter();
                    }
                    loadStationHaMarkers(mMapHouseSearchListReq.build(), true);
                    // As after a station tap: HA, or displayStationHaInfos discards these houses.
                    markerType = MapFinalParams.MarkerType.HA;
                }
            });
        }
    }
}
