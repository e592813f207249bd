/*
 * Drives a map search for rental houses in three marker tiers chosen by zoom: district markers
 * below 15, zone markers from 15 up to 16, and ha markers at 16 and above. Each finished camera
 * move redraws cached markers inside the visible bounds, rebuilds one shared search request around
 * the map center and sends it to the presenter. The presenter answers through
 * displayDistrictHouse, displayZoneHouse and displayHaHouse, which draw markers through the
 * inherited marker cache. Marker clicks and search results animate the camera into a tier, and
 * that camera move triggers the next load. The static MapStaticParams.markerType holds the current
 * tier between these paths.
 */
package cn.brivelin.map.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import cn.brivelin.map.MapActivity;
import cn.brivelin.map.adapter.MapHouseAdapter;
import cn.brivelin.map.entity.MapFinalParams;
import cn.brivelin.map.entity.MapStaticParams;
import cn.brivelin.map.presenter.RentMapHousePresenter;
import cn.brivelin.map.utils.DetailRouterHelper;
import cn.brivelin.map.view.MoreChoiceMenu;
import cn.brivelin.map.view.RentMapHouseView;
import cn.brivelin.map.widget.slidinguppanel.SlidingUpPanelLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.brivelin.base.base.adapters.BaseExpandAdapter;
import com.brivelin.base.base.adapters.BaseRecyclerViewAdapter;
import com.brivelin.base.base.mvp.IMvpPresenter;
import com.brivelin.base.log.CcbLog;
import com.brivelin.proto.Common.HouseFilterData;
import com.brivelin.proto.Common.HouseListData;
import com.brivelin.proto.Mapsearchhouse.MapAreaHouseData;
import com.brivelin.proto.Mapsearchhouse.Map_SearchListReq;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/business_map/map_search_house")
public class RentMapActivity extends MapActivity implements RentMapHouseView {

    private static final String CHANNEL_RENT = "rent";//租房

    /**
     * Created lazily by initData, onLoadData or loadDistrictMarkers(String), whichever runs first;
     * each checks for null, so only one instance is built, and it shares this activity's marker
     * cache.
     */
    protected RentMapHousePresenter mMapRentHousePresenter;

    /**
     * Names of the district and zone whose markers were last clicked; they are reset to null when
     * the camera enters the zone or district tier from a different tier.
     */
    private String currentDistrictName, currentZoneName;
    /**
     * The zone item last clicked; its id narrows a zone-tier request only while isMarkerClick is
     * set.
     */
    private MapAreaHouseData areaClickData;

    /**
     * Turns true after the first non-empty district or zone result has fitted the camera to all
     * returned points, so later results never move the camera this way again.
     */
    private boolean markerFirstTimeLoaded;  //第一次加载地图标记
    private float lastZoom;
    private boolean isAlreadySetListener;
    /**
     * Set when an ha marker is clicked; the next ha-tier camera change then redraws cached markers
     * without requesting ha data, and clears the flag again.
     */
    private boolean isHaFocused;
    private String searchType = "lease";

    /**
     * One builder reused by every load; filter, degree type, center and area id written by one
     * path stay in it until another path overwrites or clears them.
     */
    private Map_SearchListReq.Builder mMapHouseSearchListReq = Map_SearchListReq.newBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();

        isHaFocused = false;

        // Collapses the sliding panel first if it is anchored or expanded, so the filter drawer
        // never opens on top of an open house list.
        mMapFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SlidingUpPanelLayout.PanelState.ANCHORED.equals(slidingLayout.getPanelState()) ||
                        SlidingUpPanelLayout.PanelState.EXPANDED.equals(slidingLayout.getPanelState())) {
                    collapsedSlidingLayout();
                }
                toggleRightSliding();
            }
        });

        mMapTraffic.setVisibility(View.GONE);
        // Starts the first district load before any camera move has happened.
        loadDistrictMarkers(cityCode);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (mMapRentHousePresenter == null) {
            // The presenter gets the same marker cache the activity draws from, so both work on
            // one set of cached summaries.
            mMapRentHousePresenter = new RentMapHousePresenter(this, markerCache);
        }

        if (myListener == null) {
            myListener = new MyLocationListener();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        super.getPresenterArray();
        return new IMvpPresenter[]{mMapRentHousePresenter};
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();

        if (mMapRentHousePresenter == null) {
            mMapRentHousePresenter = new RentMapHousePresenter(this, markerCache);
        }
    }

    @Override
    protected void loadData() {
        // Loading here means installing the map listeners; actual requests follow from camera
        // moves and clicks.
        initListener();
    }

    @Override
    protected void getDistrictResult(LatLng point) {
        // Zoom 13 lies below 15, so the resulting camera move is handled as the district tier.
        moveCameraToDefault(point);
    }

    private void moveCameraToDefault(LatLng point) {
        if (point == null) {
            return;
        }

        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(point, 13.0f);
        mBaiduMap.animateMapStatus(u);
    }

    /**
     * The status-change listener is simply set again, while the marker-click listener is removed
     * before re-adding on later calls so the same listener is never registered twice.
     */
    protected void initListener() {
        mBaiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
        if (!isAlreadySetListener) {
            mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);
            isAlreadySetListener = true;
        } else {
            mBaiduMap.removeMarkerClickListener(onMarkerClickListener);
            mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or empty result carries no intent, so nothing is searched.
        if (data == null) {
            return;
        }
        if (requestCode == MAP_SEARCH_REQUEST_CODE) {
            // The search screen returns the chosen place as a serialized MapAreaHouseData under
            // "searchKeyword".
            MapAreaHouseData searchKeyword = (MapAreaHouseData)data.getExtras().getSerializable("searchKeyword");
            if (searchKeyword != null) {
                mapSearchHouse(searchKeyword);
            }
        }
    }

    /**
     * Jumps to one chosen place: by degree type it sets the tier, clears the cache, animates to
     * that tier's zoom, draws the place's own marker at once and requests its tier around the
     * place. A zone item at (31.2, 121.4), for example, yields tier ZONE, zoom 15 and a "zone"
     * request centered there. Any other degree type changes only the filter in the builder.
     */
    private void mapSearchHouse(MapAreaHouseData areaHouseData) {
        if (mFilterData != null) {
            mMapHouseSearchListReq.setFilter(mFilterData);
        } else {
            mMapHouseSearchListReq.clearFilter();
        }

        if ("district".equalsIgnoreCase(areaHouseData.getDegreeType())) {
            MapStaticParams.markerType = MapFinalParams.MarkerType.CLUSTER;
            markerCache.clearAll();
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(areaHouseData.getLatitude(), areaHouseData.getLongitude()), 13.0f);
            mBaiduMap.animateMapStatus(u);
            createDistrictMarker(mBaiduMap, areaHouseData);

            mMapHouseSearchListReq.setDegreeType(areaHouseData.getDegreeType())
                    .setLatitude(areaHouseData.getLatitude())
                    .setLongitude(areaHouseData.getLongitude());
            loadDistrictMarkers(mMapHouseSearchListReq.build());

        } else if ("zone".equalsIgnoreCase(areaHouseData.getDegreeType())) {
            MapStaticParams.markerType = MapFinalParams.MarkerType.ZONE;
            markerCache.clearAll();
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(areaHouseData.getLatitude(), areaHouseData.getLongitude()), 15.0f);
            mBaiduMap.animateMapStatus(u);

            createZoneMarker(mBaiduMap, areaHouseData);
            mMapHouseSearchListReq.setDegreeType(areaHouseData.getDegreeType())
                    .setLatitude(areaHouseData.getLatitude())
                    .setLongitude(areaHouseData.getLongitude());
            loadZoneMarkers(mMapHouseSearchListReq.build());
        } else if ("ha".equalsIgnoreCase(areaHouseData.getDegreeType())) {
            // Here the cache is cleared before the tier is set, unlike the other branches; the
            // marker drawn next must be the only one left.
            markerCache.clearAll();
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(areaHouseData.getLatitude(), areaHouseData.getLongitude()), 16.0f);
            mBaiduMap.animateMapStatus(u);

            MapStaticParams.markerType = MapFinalParams.MarkerType.HA;
            createHaMarker(mBaiduMap, areaHouseData);

            mMapHouseSearchListReq.setDegreeType(areaHouseData.getDegreeType())
                    .setLatitude(areaHouseData.getLatitude())
                    .setLongitude(areaHouseData.getLongitude());
            loadHaMarkers(mMapHouseSearchListReq.build());

            // The cached marker for the item's id is focused so the searched ha is highlighted
            // without waiting for the response.
            Marker marker = markerCache.getMarker(areaHouseData.getId());
            haMarkerFocused(marker, areaHouseData);
        }
    }

    //加载区域房源最底层区域数据: district
    private void loadDistrictMarkers(String cityCode) {
        if (mMapRentHousePresenter == null) {
            mMapRentHousePresenter = new RentMapHousePresenter(this, markerCache);
        }

        GeoCoder mCoder = GeoCoder.newInstance();
        mCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                //地理编码查询接口
                // This is the coder's only answer, so it releases its resources now.
                mCoder.destroy();
                // When the city cannot be resolved the location is null; the filter and degree
                // type are still written into the builder, but no request is sent.
                LatLng latLng = result.getLocation();

                if (mFilterData != null) {
                    mMapHouseSearchListReq.setFilter(mFilterData);
                } else {
                    mMapHouseSearchListReq.clearFilter();
                }

                mMapHouseSearchListReq.setDegreeType("district");
                if (latLng != null) {
                    mMapHouseSearchListReq.setLatitude(latLng.latitude)
                            .setLongitude(latLng.longitude);
                    mMapRentHousePresenter.getMapHouseList(mMapHouseSearchListReq.build());
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                //反地理编码查询接口

            }
        });
        // The city name is used as both city and address, asking the geocoder for the city's own
        // location.
        mCoder.geocode(new GeoCodeOption().city(cityName).address(cityName));
    }

    private void getMapHouseSearchList(Map_SearchListReq req) {
        mMapRentHousePresenter.getMapHouseList(req);
    }

    //获取区域房源列表: district
    private void loadDistrictMarkers(Map_SearchListReq req) {
        mMapRentHousePresenter.getMapHouseList(req);
    }

    //获取区域房源列表：zone
    private void loadZoneMarkers(Map_SearchListReq req) {
        // Passing false keeps the drawn markers on screen until the response replaces them.
        loadZoneMarkers(req, false);
    }

    /**
     * With clear set, every drawn marker is dropped before the request goes out.
     */
    private void loadZoneMarkers(Map_SearchListReq req, boolean clear) {
        if (clear) {
            markerCache.clearAllMarker();
        }
        mMapRentHousePresenter.getMapHouseList(req);
    }

    //获取区域房源列表：ha
    private void loadHaMarkers(Map_SearchListReq req) {
        loadHaMarkers(req, false);
    }

    /**
     * Same pattern as loadZoneMarkers(req, clear), for the ha tier.
     */
    private void loadHaMarkers(Map_SearchListReq req, boolean clear) {
        if (clear) {
            markerCache.clearAllMarker();
        }
        mMapRentHousePresenter.getMapHouseList(req);
    }

    @Override
    public void displayDistrictHouse(List<MapAreaHouseData> houseList) {
        // The cache is emptied before the empty check, so an empty or null result leaves no
        // district markers.
        markerCache.clearAll();

        if (houseList == null || houseList.isEmpty()) {
            return;
        }

        if (!MapFinalParams.MarkerType.CLUSTER.equals(MapStaticParams.markerType)) {
            markerCache.clearAll();
        }

        List<Marker> markerList = new ArrayList<>();
        for (MapAreaHouseData houseData : houseList) {
            Marker marker = createDistrictMarker(mBaiduMap, houseData);
            markerList.add(marker);
        }

        // Fits the camera to all returned districts once; for two districts at (31.2, 121.4) and
        // (31.3, 121.5), the bounds span both points.
        if (!markerFirstTimeLoaded) {

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (MapAreaHouseData houseData : houseList) {
                builder.include(new LatLng(houseData.getLatitude(), houseData.getLongitude()));
            }
            MapStatusUpdate center = MapStatusUpdateFactory.newLatLngBounds(builder.build());
            mBaiduMap.setMapStatus(center);

            markerFirstTimeLoaded = true;
        }
    }

    @Override
    public void displayZoneHouse(List<MapAreaHouseData> houseList) {
        CcbLog.i(TAG, "---------------displayZoneHouse:");

        // An empty zone result wipes the cache rather than leaving stale zones.
        if (houseList == null || houseList.isEmpty()) {
            markerCache.clearAll();
            return;
        }

        // Only the first item's degree type decides whether the cache is cleared before drawing.
        if (!MapFinalParams.DegreeType.district.equals(houseList.get(0).getDegreeType())) {
            markerCache.clearAll();
        }

        List<Marker> markerList = new ArrayList<>();
        for (MapAreaHouseData houseData : houseList) {
            Marker marker = createZoneMarker(mBaiduMap, houseData);
            markerList.add(marker);
        }

        // Shares the first-load flag with displayDistrictHouse, so whichever result arrives first
        // fits the camera.
        if (!markerFirstTimeLoaded) {

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (MapAreaHouseData houseData : houseList) {
                builder.include(new LatLng(houseData.getLatitude(), houseData.getLongitude()));
            }
            MapStatusUpdate center = MapStatusUpdateFactory.newLatLngBounds(builder.build());
            mBaiduMap.setMapStatus(center);

            markerFirstTimeLoaded = true;
        }
    }

    @Override
    public void displayHaHouse(List<MapAreaHouseData> houseList) {
        CcbLog.i(TAG, "---------------displayHaHouse:");
        // A response that arrives after the camera has left the ha tier only drops drawn markers
        // and draws nothing.
        if (!MapFinalParams.MarkerType.HA.equals(MapStaticParams.markerType)) {
            CcbLog.i(TAG, "---------------clearAllMarker:");
            markerCache.clearAllMarker();
        } else {
            CcbLog.i(TAG, "---------------clearOutBoundsMarker:");
            // Inside the ha tier, markers outside the view are removed before the new ones are
            // drawn, so a pan keeps the visible ones.
            markerCache.clearOutBoundsMarker();
            createHaMarkers(houseList);
            moveCameraToNearHa(houseList);
        }
    }

    @Override
    protected BaseExpandAdapter createAdapter() {
        // Tapping a house in the list opens its detail screen through DetailRouterHelper.
        return new MapHouseAdapter(mContext, new BaseRecyclerViewAdapter.OnItemClickListener<HouseListData>() {
            @Override
            public void onItemClick(int position, View itemView, HouseListData entity) {
                DetailRouterHelper.toDetailHouse(entity);
            }
        });
    }

    /**
     * Centers on the first returned ha only while isMarkerClick is set. A zone click sets it and
     * zooms to 16; the following ha response moves the camera here, and that next ha-tier move
     * clears the flag, so later responses leave the camera alone.
     */
    protected void moveCameraToNearHa(List<MapAreaHouseData> haInfoList) {
        CcbLog.i(TAG, "-------------isMarkerClick:" + isMarkerClick);

        if (haInfoList == null || haInfoList.isEmpty()) {
            return;
        }

        if (!isMarkerClick) {
            return;
        }

        CcbLog.i(TAG, "-------------haInfo:" + String.valueOf(haInfoList.get(0)));

        MapAreaHouseData haInfo = haInfoList.get(0);
        moveCameraToPosition(new LatLng(haInfo.getLatitude(), haInfo.getLongitude()));
    }

    private void moveCameraToPosition(LatLng point) {
        if (point == null) {
            return;
        }

        // Zoom 16 keeps the camera inside the ha tier, so this move does not switch tiers.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(point, 16);
        mBaiduMap.animateMapStatus(u);
    }

    private BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        /**
         * 地图状态改变开始时调用。
         * @param status 地图状态改变开始时的地图状态
         */
        public void onMapStatusChangeStart(MapStatus status) {
        }

        public void onMapStatusChangeStart(MapStatus status, int reason) {
        }

        /**
         * 地图状态变化中
         * @param status 当前地图状态
         */
        public void onMapStatusChange(MapStatus status) {
        }

        /**
         * 地图状态改变结束
         * @param status 地图状态改变结束后的地图状态
         */
        public void onMapStatusChangeFinish(MapStatus status) {
            // The zoom picks the tier: 15.5 gives ZONE, 16 or more gives HA, 14.9 gives CLUSTER
            // (districts).
            float currentZoom = status.zoom;
            LatLng latLng = status.target;
            List<MapAreaHouseData> houseDataList;

            if (currentZoom >= 15.0f && currentZoom < 16.0f) {
                // Entering the zone tier from another tier wipes overlays and cache; staying in it
                // keeps them, so a pan only adds markers.
                if (!MapFinalParams.MarkerType.ZONE.equals(MapStaticParams.markerType)) {
                    currentDistrictName = null;
                    currentZoneName = null;
                    mBaiduMap.clear();
                    markerCache.clearAll();
                }
                MapStaticParams.markerType = MapFinalParams.MarkerType.ZONE;
                markerCache.getLatLngBounds();
                // The visible bounds are stored before the query so only summaries inside the view
                // are redrawn from the cache.
                markerCache.setLatLngBounds(status.bound);
                houseDataList = markerCache.queryInBoundsZoneSummary();

            } else if (currentZoom >= 16.0f) {
                if (!MapFinalParams.MarkerType.HA.equals(MapStaticParams.markerType)) {
                    mBaiduMap.clear();
                    markerCache.clearAll();
                } else {
                    // Already in the ha tier, the move is a pan or the follow-up move from
                    // moveCameraToNearHa, so the click state is dropped.
                    isMarkerClick = false;
                }
                MapStaticParams.markerType = MapFinalParams.MarkerType.HA;
                markerCache.getLatLngBounds();
                markerCache.setLatLngBounds(status.bound);
                houseDataList = markerCache.queryInBoundsHouseSummary();

            } else {
                // Leaving zone or ha for the district tier also drops the click state and the
                // chosen district and zone names.
                if (!MapFinalParams.MarkerType.CLUSTER.equals(MapStaticParams.markerType)) {
                    isMarkerClick = false;
                    currentDistrictName = null;
                    currentZoneName = null;

                    mBaiduMap.clear();
                    markerCache.clearAll();
                }
                MapStaticParams.markerType = MapFinalParams.MarkerType.CLUSTER;
                markerCache.getLatLngBounds();
                markerCache.setLatLngBounds(status.bound);
                houseDataList = markerCache.queryInBoundsDistrictSummary();
            }

            // The area id is cleared on every move so a clicked zone's id applies only to the load
            // right after that click.
            mMapHouseSearchListReq.clearAreaId();
            if (mFilterData != null) {
                mMapHouseSearchListReq.setFilter(mFilterData);
            } else {
                mMapHouseSearchListReq.clearFilter();
            }

            switch (MapStaticParams.markerType) {
                case HA:
                    for (MapAreaHouseData houseData : houseDataList) {
                        if ("ha".equalsIgnoreCase(houseData.getDegreeType())) {
                            // The item whose id matches mHaInfo is skipped so it is not redrawn as
                            // a plain marker.
                            if (mHaInfo == null || !mHaInfo.getId().equals(houseData.getId())) {
                                createHaMarker(mBaiduMap, houseData);
                            }
                        }
                    }

                    // After an ha marker click, this one move redraws only cached markers; every
                    // other ha-tier move requests ha data around the new center.
                    if(!isHaFocused) {
                        mMapHouseSearchListReq.setDegreeType("ha")
                                .setLatitude(latLng.latitude)
                                .setLongitude(latLng.longitude);
                        loadHaMarkers(mMapHouseSearchListReq.build());
                    }

                    isHaFocused = false;
                    break;

                case ZONE:
                    for (MapAreaHouseData houseData : houseDataList) {
                        if ("zone".equalsIgnoreCase(houseData.getDegreeType())) {
                            createZoneMarker(mBaiduMap, houseData);
                        }
                    }
                    mMapHouseSearchListReq.setDegreeType("zone")
                            .setLatitude(latLng.latitude)
                            .setLongitude(latLng.longitude);

                    // The click state is consumed here, so only one zone load is narrowed to the
                    // clicked area id.
                    if (isMarkerClick) {
                        isMarkerClick = false;
                        if (areaClickData != null) {
                            CcbLog.i(TAG, "------------片区ID:" + areaClickData.getId());
                            mMapHouseSearchListReq.setAreaId(areaClickData.getId());
                        }
                    }
                    loadZoneMarkers(mMapHouseSearchListReq.build());
                    break;

                case CLUSTER:
                    for (MapAreaHouseData houseData : houseDataList) {
                        if ("district".equalsIgnoreCase(houseData.getDegreeType())) {
                            createDistrictMarker(mBaiduMap, houseData);
                        }
                    }
                    // District loads always send the current center, so panning at low zoom
                    // refreshes districts around the new view.
                    mMapHouseSearchListReq.setDegreeType("district")
                            .setLatitude(latLng.latitude)
                            .setLongitude(latLng.longitude);
                    loadDistrictMarkers(mMapHouseSearchListReq.build());
                    break;
                default:
                    Log.i(TAG, "Unknown case...");
                    break;
            }
        }
    };

    private BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {

            // The cache maps a drawn marker back to the data it was created from.
            MapAreaHouseData houseData = markerCache.getMarkerInfo(marker);
            // A district click zooms to 15, so the status listener switches to the zone tier and
            // loads zones there.
            if ("district".equalsIgnoreCase(houseData.getDegreeType())) {

                isMarkerClick = false;
                currentDistrictName = houseData.getName();
                markerCache.clearAll();
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(houseData.getLatitude(), houseData.getLongitude()), 15.0f);
                mBaiduMap.animateMapStatus(u);

            } else if ("zone".equalsIgnoreCase(houseData.getDegreeType())) {

                // A zone click zooms to 16, entering the ha tier; isMarkerClick makes the first ha
                // response re-center the camera and narrows the next zone-tier request to this
                // zone.
                isMarkerClick = true;
                currentZoneName = houseData.getName();
                areaClickData = houseData;
                markerCache.clearAll();
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(houseData.getLatitude(), houseData.getLongitude()), 16.0f);
                mBaiduMap.animateMapStatus(u);

            } else if ("ha".equalsIgnoreCase(houseData.getDegreeType())) {
                // An ha click only focuses that marker, and isHaFocused stops the camera move it
                // may cause from reloading ha data.
                isHaFocused = true;
                haMarkerFocused(marker, houseData);
            }
            // Returning true marks the click as handled.
            return true;
        }
    };

    private void toggleRightSliding() {
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            drawerLayout.openDrawer(Gravity.END);

            // The configure listener is set again on every opening of the drawer, replacing the
            // one from the last opening.
            moreChoiceMenu.setOnConfigureListener(new MoreChoiceMenu.OnConfigureListener() {
                @Override
                public void onConfigure(final HouseFilterData houseFilterData) {
                    if (drawerLayout.isDrawerOpen(Gravity.END))
                        drawerLayout.closeDrawer(Gravity.END);

                    // The chosen filter is kept in mFilterData, so later camera moves and searches
                    // also copy it into the request.
                    mFilterData = houseFilterData;
                    if (mFilterData != null) {
                        mMapHouseSearchListReq.setFilter(mFilterData);
                    } else {
                        mMapHouseSearchListReq.clearFilter();
                    }

                    // Reloads the tier named by the builder's last degree type. For ha, the camera
                    // returns to the builder's stored center at zoom 16 and the tier is forced to
                    // HA; if no branch matches, only the filter is stored.
                    if ("ha".equalsIgnoreCase(mMapHouseSearchListReq.getDegreeType())) {
                        markerCache.clearAll();
                        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(mMapHouseSearchListReq.getLatitude(), mMapHouseSearchListReq.getLongitude()), 16.0f);
                        mBaiduMap.animateMapStatus(u);

                        MapStaticParams.markerType = MapFinalParams.MarkerType.HA;
                        loadHaMarkers(mMapHouseSearchListReq.build());
                    } else if ("zone".equalsIgnoreCase(mMapHouseSearchListReq.getDegreeType())) {
                        markerCache.clearAll();
                        loadZoneMarkers(mMapHouseSearchListReq.build());
                    } else if ("district".equalsIgnoreCase(mMapHouseSearchListReq.getDegreeType())) {
                        markerCache.clearAll();
                        loadDistrictMarkers(mMapHouseSearchListReq.build());
                    }
                }
            });
        }
    }
}
