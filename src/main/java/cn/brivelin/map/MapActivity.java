/*
 * Runs a Baidu map screen for browsing housing: it starts periodic location fixes, looks up the
 * center of the stored city once the map has loaded, and then hands marker loading to subclasses
 * through loadData and getDistrictResult. Once the district search returns a center point, a
 * status-change listener is attached, so each settled map movement calls loadData again. Tapping a
 * community marker goes through haMarkerFocused, which swaps marker icons, anchors the sliding
 * panel and asks the presenter for that community's houses; the reply comes back through
 * displayHouseList. A shared MarkerCache holds the markers by id, their data and the focused
 * marker. The metro line list, fetched at startup through mvpData, feeds the station picker.
 */
package cn.brivelin.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brivelin.map.data.MarkerCache;
import cn.brivelin.map.entity.MapFinalParams;
import cn.brivelin.map.entity.MapStaticParams;
import cn.brivelin.map.presenter.BaseMapPresenter;
import cn.brivelin.map.search.MapSearchActivity;
import cn.brivelin.map.ui.MapSearchBusRoute;
import cn.brivelin.map.ui.TrafficMapActivity;
import cn.brivelin.map.view.MapHouseView;
import cn.brivelin.map.view.MoreChoiceMenu;
import cn.brivelin.map.widget.recycleview.RecycleViewDivider;
import cn.brivelin.map.widget.slidinguppanel.SlidingUpPanelLayout;
import cn.brivelin.map.widget.stationpicker.StationPickerPopWin;
import com.brivelin.base.views.swiperefresh.SwipeRefreshLayout;
import com.brivelin.base.views.swiperefresh.SwipeRefreshLayoutDirection;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.brivelin.base.base.adapters.BaseExpandAdapter;
import com.brivelin.base.base.mvp.IMvpPresenter;
import com.brivelin.base.base.mvp.MvpActivity;
import com.brivelin.base.bean.CityConfigBean;
import com.brivelin.base.util.Constants;
import com.brivelin.base.util.FileUtil;
import com.brivelin.base.util.ToastUtil;
import com.brivelin.proto.Common;
import com.brivelin.proto.Mapsearchhouse;
import com.brivelin.proto.Searchhouse;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class MapActivity extends MvpActivity implements MapHouseView {

    /**
     * Tags the MapSearchActivity launch made from the search button, so its result can be told
     * apart in the activity result callback.
     */
    protected static final int MAP_SEARCH_REQUEST_CODE = 100;
    protected static final int MAP_SEARCH_BUS_REQUEST_CODE = 364;

    /**
     * Created lazily in initData or onLoadData, whichever runs first; getPresenterArray returns
     * whatever this field holds when it is called.
     */
    protected BaseMapPresenter mBaseMapPresenter;
    protected DrawerLayout drawerLayout;
    protected SlidingUpPanelLayout slidingLayout;
    private StationPickerPopWin pickerPopWin;
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mBaseRecyclerView;

    protected BaiduMap mBaiduMap;

    private LinearLayout navigationView;
    protected FrameLayout mMapBar;
    protected ImageButton mMapSearch;
    protected ImageButton mMapFilter;
    private ImageButton mMapBack;
    protected ImageView mlocationIv;
    protected LinearLayout mMapTraffic;
    protected ImageView mMapTrafficPic;
    protected TextView mMapTrafficName;
    protected LinearLayout mMapRouteMetro;
    protected LinearLayout mMapRouteBus;
    protected LinearLayout mRouteContainer;
    protected TextView mActionbarTitle;
    protected TextView mMapHaInfo;
    protected TextView mMapHaHouseNum;
    protected BaseExpandAdapter mAdapter;
    private RelativeLayout slidingPanelView;
    protected MapView mMapView;
    private RelativeLayout mMapSearchFilter;
    private RelativeLayout slidingPanelBar;
    protected MoreChoiceMenu moreChoiceMenu;
    /**
     * Stays null until a "getLineStation" reply with code "0" arrives in mvpData; the metro button
     * checks it before opening the picker.
     */
    private List<Mapsearchhouse.TrafficLineStationData> mLineStationDataList;//后台返回的所有地铁线路及站点列表

    protected Mapsearchhouse.TrafficLineData selectedBusLine; //选中的公交线路
    protected Mapsearchhouse.TrafficLineStationData selectedMetroLine; //选中的地铁线路
    protected Mapsearchhouse.TrafficStationData selectedStation;//选中的地铁站点

    private int tempCount;
    /**
     * Only created in initMapView when still null, so a subclass may assign its own listener
     * beforehand; onDestroy unregisters it.
     */
    protected BDLocationListener myListener;
    // 定位客户端
    private LocationClient mLocationClient;
    /**
     * Only created in getCityPosition, after the map has loaded, so it can still be null at
     * destroy time.
     */
    private DistrictSearch mDistrictSearch;
    /**
     * Gates recentering: the location listener clears it on the first fix it acts on, and the
     * locate button sets it again so the next fix recenters.
     */
    protected boolean isFirstLocation = true;
    /** True after a zone marker tap, until the map settles on its communities. */
    protected boolean isMarkerClick;

    /**
     * The city code and name come from Hawk storage in initData, falling back to the Constants
     * defaults when nothing is stored.
     */
    protected String cityCode;
    protected String cityName;
    protected CityConfigBean cityConfigBean;


    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // Wraps the single presenter; if the base class asks before initData runs, the array holds
        // null.
        return new IMvpPresenter[]{
                mBaseMapPresenter
        };
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_map;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void initViews() {
        // Order matters here: initView must run first because initDrawerLayout uses
        // navigationView, initMapView uses mMapView and initSlidingLayout uses slidingLayout, all
        // of which initView looks up.
        super.initViews();
        initView();
        initDrawerLayout();
        initMapView();
        initSlidingLayout();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Loads the city settings, parses the cached city config JSON, creates a fresh marker
        // cache and resets the shared static map flags before requesting the metro lines.
        super.initData(savedInstanceState);
        Mapsearchhouse.MapAreaHouseData searchKeyWord = (Mapsearchhouse.MapAreaHouseData) getIntent().getSerializableExtra("searchKeyword");
        cityCode = Hawk.get("city_code", Constants.DEFAULT_CODE);
        cityName = Hawk.get("city_name", Constants.DEFAULT_NAME);
        // Reads the config from cacheDir/CONFIG_FOLDER/CONFIG_FILE_NAME; Gson turns that text into
        // cityConfigBean, which the drawer menu receives.
        String fileOutputString = FileUtil.getFileOutputString(mContext.getCacheDir() + File.separator + Constants.CONFIG_FOLDER + File.separator + Constants.CONFIG_FILE_NAME);
        cityConfigBean = new Gson().fromJson(fileOutputString, CityConfigBean.class);
        markerCache = new MarkerCache();
        // Static flags are shared across instances, so each new screen resets them: the map counts
        // as needing initial setup, and markers start in cluster mode.
        MapStaticParams.isMapNeedInit = true;
        MapStaticParams.markerType = MapFinalParams.MarkerType.CLUSTER;

        if (mBaseMapPresenter == null) {
            mBaseMapPresenter = new BaseMapPresenter(mContext, this);
        }
        // The reply is delivered asynchronously to mvpData with the tag "getLineStation".
        mBaseMapPresenter.getLineStation();

    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        // Guards against onLoadData running before initData has created the presenter.
        if (mBaseMapPresenter == null) {
            mBaseMapPresenter = new BaseMapPresenter(mContext, this);
        }

    }

    @Override
    public void onBackPressed() {
        //如果houseList为显示，那么BackPress先隐藏houseList
        if (SlidingUpPanelLayout.PanelState.ANCHORED.equals(slidingLayout.getPanelState()) || SlidingUpPanelLayout.PanelState.EXPANDED.equals(slidingLayout.getPanelState())) {
            collapsedSlidingLayout();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity lifecycle forwarded; on pause it is paused before super, and
        // it is resumed after super.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Location fixes stop with the screen; the district search and the map release their
        // resources.
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
        // Null when the map never finished loading, since getCityPosition is what creates it.
        if (mDistrictSearch != null) {
            mDistrictSearch.destroy();
        }
        mMapView.onDestroy();
        super.onDestroy();
    }


    private void initView() {
        // Looks up every view, hides one of the map's built-in child views and the zoom and scale
        // controls, then wires up the bar and route buttons.
        mMapBar = findViewById(R.id.map_bar);
        mMapSearch = findViewById(R.id.map_search);
        mMapFilter = findViewById(R.id.map_filter);
        mMapBack = findViewById(R.id.map_back);
        mActionbarTitle = findViewById(R.id.actionbar_title);


        slidingLayout = findViewById(R.id.sliding_layout);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mBaseRecyclerView = findViewById(R.id.housing_list);
        slidingPanelView = findViewById(R.id.sliding_panel_view);
        mMapView = findViewById(R.id.map_view);
        mlocationIv = findViewById(R.id.location_iv);
        mMapRouteMetro = findViewById(R.id.map_route_metro);
        mMapRouteBus = findViewById(R.id.map_route_bus);
        mRouteContainer = findViewById(R.id.route_container);
        mMapTraffic = findViewById(R.id.map_traffic);
        mMapTrafficName = findViewById(R.id.map_traffic_name);
        mMapTrafficPic = findViewById(R.id.map_traffic_pic);
        navigationView = findViewById(R.id.nav_view);


        // The MapView's second child is hidden only if it is an ImageView or ZoomControls; any
        // other view at that index is left alone.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.GONE);
        }
        //隐藏地图缩放控件
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);

        // The on-screen back button follows the same rule as onBackPressed, but calls finish
        // instead of the default back handling.
        mMapBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SlidingUpPanelLayout.PanelState.ANCHORED.equals(slidingLayout.getPanelState()) || SlidingUpPanelLayout.PanelState.EXPANDED.equals(slidingLayout.getPanelState())) {
                    collapsedSlidingLayout();
                } else {
                    finish();
                }
            }
        });
        // Collapses an open panel first so the list is not left open behind the search screen,
        // then starts MapSearchActivity with the city code and waits for its result.
        mMapSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 首先判断sliding是不是打开的  如果打开则关闭
                if (SlidingUpPanelLayout.PanelState.ANCHORED.equals(slidingLayout.getPanelState())
                        || SlidingUpPanelLayout.PanelState.EXPANDED.equals(slidingLayout.getPanelState())) {
                    collapsedSlidingLayout();
                }


                Intent intent = new Intent();
                intent.setClass(MapActivity.this, MapSearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cityCode", cityCode);
                intent.putExtras(bundle);
                startActivityForResult(intent, MAP_SEARCH_REQUEST_CODE);
            }
        });

        // Does not request a fix itself; it re-arms isFirstLocation so the next periodic fix
        // (every 5000 ms per initLocation) recenters the map.
        mlocationIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show("正在定位中...");
                isFirstLocation = true;
            }
        });

        // Opens the picker only when a non-empty line list has arrived; before the reply, or with
        // an empty list, a toast is shown instead.
        mMapRouteMetro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLineStationDataList != null && mLineStationDataList.size() > 0) {
                    showStationPickerPopWin();
                } else {
                    ToastUtil.show(getString(R.string.no_map_metro_lines));
                }
            }
        });


        //点击跳转到公交线路搜索
        mMapRouteBus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The bus route screen receives only the city code and is started without waiting
                // for a result.
                Bundle bundle = new Bundle();
                bundle.putString("cityCode", cityCode);

                //切换到公交车地图视图
                Intent intent = new Intent(MapActivity.this, MapSearchBusRoute.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void initDrawerLayout() {
        // The second setScrimColor call replaces the first; 0x33000000 is black at alpha 0x33,
        // i.e. 51/255, about 20% opacity.
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.setScrimColor(0);
        // 半透明黑色遮罩
        drawerLayout.setScrimColor(0x33000000);
        // The filter menu is built from cityConfigBean, so initData must have parsed it before
        // this runs, and the menu is placed inside the drawer's nav view.
        moreChoiceMenu = new MoreChoiceMenu(getBaseContext(), cityConfigBean);
        navigationView.addView(moreChoiceMenu);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                drawerView.getWidth();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public <M> void mvpData(String transactionTag, M model) {
        // Only the "getLineStation" tag is handled; a null model or a code other than "0" leaves
        // the previous list in place.
        if ("getLineStation".equals(transactionTag)) {
            if (model != null) {
                Mapsearchhouse.Map_SearchLineStationRes res = (Mapsearchhouse.Map_SearchLineStationRes) model;
                if ("0".equals(res.getCode())) {
                    mLineStationDataList = res.getDataList();
                }
            }
        }
    }

    //初始化SlidingLayout
    protected void initSlidingLayout() {
        // 不显示阴影
        slidingLayout.setShadowHeight(0);
        // 关闭滑动窗口的偏移量
        slidingLayout.setPanelHeight(0);
        // The listener keeps the top bar, the search and filter buttons, the panel background and
        // panel touch in step with the panel state.
        slidingLayout.addPanelSlideListener(new MapSearchHousePanelSlideListener());
        // These header texts sit in the panel; haMarkerFocused writes the community name into
        // mMapHaInfo.
        mMapHaInfo = findViewById(R.id.map_ha_info);
        mMapHaHouseNum = findViewById(R.id.map_ha_house_num);
    }

    protected void collapsedSlidingLayout() {
        // Panel height is 0, so a collapsed panel is fully hidden; the state listener then blurs
        // any focused community marker.
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * Maps each panel state to a UI: EXPANDED hides search and filter, uses a white background and
     * locks dragging; COLLAPSED blurs the focused marker and restores the bar; ANCHORED restores
     * the bar and unlocks dragging.
     */
    private class MapSearchHousePanelSlideListener extends SlidingUpPanelLayout.SimplePanelSlideListener {
        @Override
        public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
            switch (newState) {
                //展开
                case EXPANDED:
                    //顶部bar可见
                    mMapBar.setVisibility(View.VISIBLE);
                    mMapSearch.setVisibility(View.GONE);
                    mMapFilter.setVisibility(View.GONE);
                    slidingPanelView.setBackground(getResources().getDrawable(R.color.base_color_white));
                    // Dragging stays locked in the expanded state until the panel goes back to
                    // ANCHORED or showHouseListPanel enables it again.
                    slidingLayout.setTouchEnabled(false);
                    break;
                //折叠
                case COLLAPSED:
                    //marker恢复到正常状态
                    haMarkerBlur();
                    mMapBar.setVisibility(View.VISIBLE);
                    mMapSearch.setVisibility(View.VISIBLE);
                    mMapFilter.setVisibility(View.VISIBLE);
                    slidingPanelView.setBackground(getResources().getDrawable(R.drawable.map_ha_info_background));
                    break;
                case ANCHORED:
                    mMapBar.setVisibility(View.VISIBLE);
                    mMapSearch.setVisibility(View.VISIBLE);
                    mMapFilter.setVisibility(View.VISIBLE);
                    slidingPanelView.setBackground(getResources().getDrawable(R.drawable.map_ha_info_background));
                    slidingLayout.setTouchEnabled(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Set by haMarkerFocused and also by haMarkerBlur, which stores the info of the marker it
     * blurs, or null when that marker is not a community.
     */
    protected Mapsearchhouse.MapAreaHouseData mHaInfo;
    /**
     * Created in initData; holds markers keyed by id together with their data and the currently
     * focused marker.
     */
    protected MarkerCache markerCache;


    /**
     * With no result or no center point, loadData runs once and the status listener is not
     * attached; otherwise the listener is attached before getDistrictResult, so map moves from
     * then on trigger loadData.
     */
    private OnGetDistricSearchResultListener onGetDistricSearchResultListener = new OnGetDistricSearchResultListener() {
        @Override
        public void onGetDistrictResult(DistrictResult districtResult) {
            if (districtResult == null) {
                loadData();
            } else {
                LatLng latLng = districtResult.getCenterPt();
                if (latLng == null) {
                    loadData();
                } else {
                    mBaiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
                    getDistrictResult(latLng);
                }
            }
        }
    };

    /**
     * 用于第一次进入地图时 获取所在城市信息 并返回城市中心点坐标 并加载数据
     */
    private void getCityPosition() {
        // 获取到DistrictSearch 实例
        mDistrictSearch = DistrictSearch.newInstance();
        // 配置搜索参数
        DistrictSearchOption districtSearchOption = new DistrictSearchOption();
        // Searches by the stored city name, not the city code.
        districtSearchOption.cityName(cityName);
        // 获取搜索结果的 监听
        mDistrictSearch.setOnDistrictSearchListener(onGetDistricSearchResultListener);
        // 开始搜索所在区域
        mDistrictSearch.searchDistrict(districtSearchOption);
    }

    /**
     * Only the finish callback does anything; the start and ongoing-change callbacks are empty.
     */
    private BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // Marks that the first settled map state has been reached, then reloads data for the
            // new view; this runs after each finished pan, zoom or animation.
            MapStaticParams.isMapNeedInit = false;
            //请求数据
            loadData();
        }
    };

    /**
     * 地图准备
     */
    private BaiduMap.OnMapLoadedCallback onMapLoadedCallback = new BaiduMap.OnMapLoadedCallback() {
        // The district search waits until the map has loaded, so the result can move the map right
        // away.
        @Override
        public void onMapLoaded() {
            //请求城市中心数据
            getCityPosition();
        }
    };

    /**
     * 功能描述：地图点击事件处理
     */
    private BaiduMap.OnMapClickListener onMapClickListener = new BaiduMap.OnMapClickListener() {
        /**
         * 地图单击事件回调函数
         * @param point 点击的地理坐标
         */
        @Override
        public void onMapClick(LatLng point) {
            // Only an anchored panel is closed by a map tap: the bar is shown, the marker blurred
            // and the panel collapsed; an expanded panel is left as is.
            if (SlidingUpPanelLayout.PanelState.ANCHORED.equals(slidingLayout.getPanelState())) {
                mMapBar.setVisibility(View.VISIBLE);
                haMarkerBlur();
                collapsedSlidingLayout();
            }
        }

        /**
         * 地图内 Poi 单击事件回调函数
         * @param mapPoi 点击的 poi 信息
         * @return 是否处理了该点击事件
         */
        @Override
        public boolean onMapPoiClick(MapPoi mapPoi) {

            // Returning false leaves POI taps unhandled here.
            return false;
        }
    };

    /**
     * Called after the district search fallback and on every finished map movement once the status
     * listener is attached.
     */
    protected abstract void loadData();

    /**
     * 创建适配器
     */
    protected abstract BaseExpandAdapter createAdapter();

    /**
     * Receives the city center from the district search; the status listener is already attached
     * when this is called.
     */
    protected abstract void getDistrictResult(LatLng latLng);

    protected void initMapView() {
        // Turns on the location layer, builds and starts the location client with its options,
        // trims the map UI, and registers the load and click callbacks.
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocationClient = new LocationClient(this);
        if (myListener == null) {
            myListener = new MyLocationListener();
        }
        // 注册定位监听
        mLocationClient.registerLocationListener(myListener);

        // Options must be set before start so the first request already uses them.
        initLocation();
        mLocationClient.start();

        //地图控件显示控制  不显示地图zoom按钮
        mMapView.showZoomControls(false);
        //地图 (含有俯视角功能，即模拟3D)
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        //地图层 去除3D建筑
        mBaiduMap.setBuildingsEnabled(false);
        //地图准备好之后回调 我们在地图准备完毕之后 立即请求中心的数据
        mBaiduMap.setOnMapLoadedCallback(onMapLoadedCallback);
        //地图点击事件回调
        mBaiduMap.setOnMapClickListener(onMapClickListener);
    }

    /**
     * marker选中事件处理
     */

    protected void haMarkerFocused(final Marker marker, final Mapsearchhouse.MapAreaHouseData haInfo) {

        // Steps run in order: store the data, rebuild the list, fill the header, request the
        // houses, restore the previously focused marker, then focus this one.
        mHaInfo = haInfo;
        //创建recyclerView
        initRecyclerView();
        //显示marker名称
        mMapHaInfo.setText(haInfo.getName());
        //显示houseList
        showHouseListPanel(haInfo);
        // 如果已经有选择的marker则将原有的marker模糊化
        if (getFocusedHaMarker() != null) {
            // A previously focused marker gets its plain icon back and zIndex 10 before focus
            // moves.
            haMarkerBlur(getFocusedHaMarker());
        }

        setFocusedHaMarker(marker);
        //隐藏顶部bar
        mMapBar.setVisibility(View.GONE);

        if (marker != null) {
            // The old icon's bitmap is recycled before the focused icon replaces it.
            marker.getIcon().recycle();
            marker.setIcon((BitmapDescriptorFactory.fromBitmap(createFocuseHaMarkerBitmap(haInfo.getName(), haInfo.getNum() + ""))));
            //marker提升层级
            marker.setZIndex(20);
            marker.setToTop();

            MapStatus currentMapStatus = mBaiduMap.getMapStatus();
            LatLng clickedMarkerLatLng = new LatLng(haInfo.getLatitude(), haInfo.getLongitude());
            Projection projection = mBaiduMap.getProjection();
            Point markerDestinationInScreen = projection.toScreenLocation(clickedMarkerLatLng);
            int xOffset = markerDestinationInScreen.x - currentMapStatus.targetScreen.x;
            // Scrolls so the marker sits above the anchored panel: with target (540, 960), marker
            // at (700, 1200), layout height 1600 (1600×0.6/2 = 480) and an icon 100 high (half is
            // 50), xOffset = 160 and yOffset = 1200 − 480 − 50 = 670.
            int yOffset = markerDestinationInScreen.y - (currentMapStatus.targetScreen.y - Math.round(slidingLayout.getHeight() * 0.6F / 2.0F)) - (marker.getIcon().getBitmap().getHeight() / 2);
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.scrollBy(xOffset, yOffset);
            mBaiduMap.animateMapStatus(mapStatusUpdate);
        }
    }

    /**
     * 选中ha后刷新recyclerview数据
     */
    protected void initRecyclerView() {
        //线性布局
        mBaseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置增加或删除条目的动画
        mBaseRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // One divider serves every marker focus; adding one each time would thicken it.
        if (mBaseRecyclerView.getItemDecorationCount() == 0)
            mBaseRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.color_F2F2F2)));
        // A new adapter is made on each focus through the subclass's createAdapter, replacing the
        // previous one.
        mAdapter = createAdapter();

        mBaseRecyclerView.setAdapter(mAdapter);

        // Pull-to-refresh only stops the spinner; it does not reload anything.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipeRefreshLayoutDirection direction) {
                //停止刷新动画
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 显示小区房源信息面板
     */
    protected void showHouseListPanel(Mapsearchhouse.MapAreaHouseData item) {
        // The panel is shown and anchored first, then the houses are requested; the reply arrives
        // in displayHouseList.
        slidingPanelView.setVisibility(View.VISIBLE);
        mMapBar.setVisibility(View.VISIBLE);
        slidingLayout.setTouchEnabled(true);
        //设置sliding的位置
        showSlidingLayoutAnchor();

        Searchhouse.House_SearchListReq.Builder req = Searchhouse.House_SearchListReq.newBuilder();
        req.setPage("1");
        // Page 1 with a page size of 10000 fetches the community's houses in one request.
        req.setPageSize("10000");
        req.setCommunityId(item.getId());
        // A null mFilterData clears any filter from the builder, so the request is unfiltered.
        if (mFilterData != null) {
            req.setFilter(mFilterData);
        } else {
            req.clearFilter();
        }
        mBaseMapPresenter.haRequestHouseList(req.build());
    }

    protected void showSlidingLayoutAnchor() {
        // 关闭滑动窗口的偏移量
        slidingLayout.setPanelHeight(0);
        // 设置锚点位置并停在锚点
        slidingLayout.setAnchorPoint(0.6F);
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
    }

    /**
     * Read only in showHouseListPanel; null means the house request is sent without a filter.
     */
    protected Common.HouseFilterData mFilterData;

    /**
     * 功能描述：取消已选小区marker的状态
     */

    protected void haMarkerBlur() {
        // Does nothing when no marker has focus.
        if (getFocusedHaMarker() == null) return;
        haMarkerBlur(getFocusedHaMarker());
    }

    protected void haMarkerBlur(Marker marker) {
        // The plain icon is restored only for markers whose data has degree type "ha"; focus is
        // cleared in either case.
        mHaInfo = getHaMarkerInfo(marker);
        if (mHaInfo != null) {
            // The focused icon's bitmap is recycled before the blurred one is set.
            marker.getIcon().recycle();
            marker.setIcon((BitmapDescriptorFactory.fromBitmap(createHaBlurMarkerBitmap(mHaInfo.getName(), mHaInfo.getNum() + ""))));
            marker.setZIndex(10);
        }
        setFocusedHaMarker(null);
    }

    /**
     * Ids already in the cache are skipped, so markers that exist are neither moved nor given a
     * new icon here.
     */
    protected void createHaMarkers(List<Mapsearchhouse.MapAreaHouseData> list) {
        for (Mapsearchhouse.MapAreaHouseData item : list) {
            if (!markerCache.isContainsMarker(item.getId())) {
                createHaMarker(mBaiduMap, item);
            }
        }
    }

    /**
     * 功能描述: 在地图上添加小区markers
     */
    protected Marker createHaMarker(BaiduMap baiduMap, Mapsearchhouse.MapAreaHouseData mapAreaHouseData) {
        // Returns null for a null map, null data or an empty id.
        if (baiduMap == null || mapAreaHouseData == null) return null;
        String id = mapAreaHouseData.getId();
        if (TextUtils.isEmpty(id)) return null;
        // A cached marker for the id is moved and given a fresh icon without being re-added to the
        // cache; a new marker is added to the map and registered with its data.
        Marker marker = markerCache.getMarker(id);
        LatLng clusterLatLng = new LatLng(mapAreaHouseData.getLatitude(), mapAreaHouseData.getLongitude());
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(createHaMarkerBitmap(mapAreaHouseData.getName(), mapAreaHouseData.getNum() + ""));
        if (marker == null) {
            OverlayOptions overlayOptions = new MarkerOptions().position(clusterLatLng)
                    .animateType(MarkerOptions.MarkerAnimateType.none)
                    .zIndex(10)
                    .period(10)
                    .icon(icon);
            marker = (Marker) baiduMap.addOverlay(overlayOptions);
            markerCache.addMarkerSafe(mapAreaHouseData.getId(), marker, mapAreaHouseData);
        } else {
            marker.setPosition(clusterLatLng);
            marker.setIcon(icon);
        }
        return marker;
    }

    /**
     * Three layouts give a community marker its looks: focused, plain (new markers) and blurred
     * (after focus leaves).
     */
    private Bitmap createFocuseHaMarkerBitmap(String name, String num) {
        return createHaMarkerBitmap(R.layout.map_ha_marker_focuse, name, num);

    }

    private Bitmap createHaMarkerBitmap(String name, String num) {
        return createHaMarkerBitmap(R.layout.map_ha_marker, name, num);
    }

    private Bitmap createHaBlurMarkerBitmap(String name, String num) {
        return createHaMarkerBitmap(R.layout.map_ha_blur_marker, name, num);

    }


    protected Marker createDistrictMarker(BaiduMap baiduMap, Mapsearchhouse.MapAreaHouseData mapAreaHouseData) {
        // Returns null for null data, a null id or an empty name; otherwise it creates or updates
        // the marker and stores it as a zone marker with its data.
        if (mapAreaHouseData == null) return null;

        String id = mapAreaHouseData.getId();
        if (id == null) return null;

        LatLng clusterLatLng = new LatLng(mapAreaHouseData.getLatitude(), mapAreaHouseData.getLongitude());
        String markerName = mapAreaHouseData.getName();
        String houseCount = mapAreaHouseData.getNum() + "";

        if (TextUtils.isEmpty(markerName)) return null;

        // Uses the same cluster layout and name-plus-count text as createZoneMarker.
        Marker cluster = createMarker(id, baiduMap, clusterLatLng, BitmapDescriptorFactory.fromBitmap(createClusterMarkerBitmap(markerName, houseCount)));
        markerCache.addZoneMarkerSafe(id, cluster, mapAreaHouseData);
        return cluster;
    }

    protected Marker createZoneMarker(BaiduMap baiduMap, Mapsearchhouse.MapAreaHouseData mapAreaHouseData) {
        // Follows exactly the same steps as createDistrictMarker, also registering the result as a
        // zone marker.
        if (mapAreaHouseData == null) return null;
        String id = mapAreaHouseData.getId();
        if (id == null) return null;

        LatLng clusterLatLng = new LatLng(mapAreaHouseData.getLatitude(), mapAreaHouseData.getLongitude());
        String markerName = mapAreaHouseData.getName();
        String houseCount = mapAreaHouseData.getNum() + "";

        if (TextUtils.isEmpty(markerName)) return null;

        Marker cluster = createMarker(id, baiduMap, clusterLatLng, BitmapDescriptorFactory.fromBitmap(createClusterMarkerBitmap(markerName, houseCount)));
        markerCache.addZoneMarkerSafe(id, cluster, mapAreaHouseData);
        return cluster;
    }

    /**
     * 按指定布局创建一个Marker Bitmap
     *
     * @param layoutId 布局ID
     * @param name     小区名字
     * @param num      房源数量
     * @return marker位图
     */
    private Bitmap createHaMarkerBitmap(int layoutId, String name, String num) {
        // Inflates the layout off-screen, writes name and count into its text views, and renders
        // it to a bitmap for the marker icon.
        LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View linear = inflater.inflate(layoutId, null);
        TextView mapHaMarkerNameShow = linear.findViewById(R.id.map_ha_marker_ha_name_show);
        mapHaMarkerNameShow.setText(name);

        TextView housecount = linear.findViewById(R.id.map_ha_marker_house_count_show);

        //如果MarkerList 为 null 值 则 居中显示
        if (!TextUtils.isEmpty(num)) {
            // The count is shown as the number followed by the suite string; an empty count hides
            // that view.
            housecount.setText(num + getString(R.string.suite));

            housecount.setVisibility(View.VISIBLE);
        } else {
            housecount.setVisibility(View.GONE);
        }
        return getViewBitmap(linear);
    }

    //创建或更新marker
    protected Marker createMarker(String id, BaiduMap baiduMap, LatLng clusterLatLng, BitmapDescriptor markerIcon) {
        // Reuses the cached marker for the id if one exists, but does not register a new one;
        // callers add it to the cache themselves.
        Marker marker = markerCache.getMarker(id);
        if (marker == null) {

            OverlayOptions overlayOptions = new MarkerOptions().position(clusterLatLng)
                    .animateType(MarkerOptions.MarkerAnimateType.none)
                    .zIndex(10)
                    .period(10)
                    .icon(markerIcon);
            marker = (Marker) baiduMap.addOverlay(overlayOptions);
        } else {
            marker.setPosition(clusterLatLng);
            marker.setIcon(markerIcon);
        }
        return marker;
    }

    protected Marker createClusterMarker(BaiduMap baiduMap, Mapsearchhouse.TrafficStationData stationEntry) {
        // Station markers show only the station name: the empty count string hides the count view
        // in createClusterMarkerBitmap.
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromBitmap(createClusterMarkerBitmap(stationEntry.getStationName(), ""));
        LatLng clusterLatLng = new LatLng(stationEntry.getLatitude(), stationEntry.getLongitude());

        OverlayOptions overlayOptions = new MarkerOptions().position(clusterLatLng)
                .animateType(MarkerOptions.MarkerAnimateType.none)
                .zIndex(10)
                .period(10)
                .anchor(0.5F, 0.5F)
                .icon(markerIcon);
        Marker marker = (Marker) baiduMap.addOverlay(overlayOptions);
        // The marker is added to the map before it is registered; if the cache refuses it,
        // removeMarker is called and null is returned.
        if (markerCache.addStationMarkerSafe(stationEntry.getId(), marker, stationEntry)) {
            return marker;
        } else {
            markerCache.removeMarker(marker);
            return null;
        }

    }

    protected Bitmap createClusterMarkerBitmap(String markerName, String houseCount) {
        // Inflates the cluster layout, fills in the name and optional count, and renders it
        // through getViewBitmap.
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View linear = inflater.inflate(R.layout.map_cluster_marker, null);
        TextView markerNameShow = linear.findViewById(R.id.map_cluster_marker_cluster_name_show);
        markerNameShow.setText(markerName);
        //如果MarkerList 为 null 值 则 居中显示
        TextView houseCountShow = linear.findViewById(R.id.map_cluster_marker_house_count_show);
        if (!TextUtils.isEmpty(houseCount)) {
            houseCountShow.setText(houseCount + getString(R.string.suite));
            houseCountShow.setVisibility(View.VISIBLE);
        } else {
            houseCountShow.setVisibility(View.GONE);
        }

        return getViewBitmap(linear);
    }

    private Bitmap getViewBitmap(View linear) {
        // UNSPECIFIED specs let the inflated view take its natural size; it is laid out at the
        // origin and drawn into its cache, and a bitmap is made from that cache.
        linear.setDrawingCacheEnabled(true);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        linear.measure(widthSpec, heightSpec);
        linear.layout(0, 0, linear.getMeasuredWidth(),
                linear.getMeasuredHeight());
        linear.buildDrawingCache();
        return Bitmap.createBitmap(linear.getDrawingCache());
    }

    /**
     * 初始化 位置信息
     */
    private void initLocation() {

        // bd09ll makes fixes come back in Baidu latitude and longitude, the system the map's
        // LatLng uses; the 5000 ms span yields repeated fixes, which the isFirstLocation gate
        // filters.
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
//可选，设置定位模式，默认高精度
//LocationMode.Hight_Accuracy：高精度；
//LocationMode. Battery_Saving：低功耗；
//LocationMode. Device_Sensors：仅使用设备；

        option.setCoorType("bd09ll");
//可选，设置返回经纬度坐标类型，默认gcj02
//gcj02：国测局坐标；
//bd09ll：百度经纬度坐标；
//bd09：百度墨卡托坐标；
//海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标

        option.setScanSpan(5000);
//可选，设置发起定位请求的间隔，int类型，单位ms
//如果设置为0，则代表单次定位，即仅定位一次，默认为0
//如果设置非0，需设置1000ms以上才有效

        option.setIsNeedAddress(true);
//可选，设置是否需要地址信息

        option.setOpenGps(true);
//可选，设置是否使用gps

        option.setLocationNotify(true);
//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果

        option.setIsNeedLocationDescribe(true);
//可选，设置是否需要地址描述

        option.setIsNeedLocationPoiList(true);
//可选，设置是否需要周边POI信息

        option.setIgnoreKillProcess(false);
//可选，设置stop的时候是否不杀死定位进程

        option.SetIgnoreCacheException(false);
//可选，默认false，设置是否收集CRASH信息，默认收集

        option.setEnableSimulateGps(false);
//可选，默认false，设置是否需要过滤GPS仿真结果，默认需要

        mLocationClient.setLocOption(option);

    }

    /**
     * 通过百度地图获取到位置信息
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Only the first fix after the flag is set centers the map; later fixes do nothing
            // here, not even moving the location dot.
            if (isFirstLocation) {
                isFirstLocation = false;
                setPosition2Center(mBaiduMap, bdLocation, true);
            }
        }
    }

    /**
     * 功能描述：定位到某个位置
     */
    public void setPosition2Center(BaiduMap baiduMap, BDLocation locData, Boolean isShowLoc) {

        // The location dot is updated on every call with accuracy radius, heading and position,
        // whether or not the camera moves.
        MyLocationData myLocData = new MyLocationData.Builder()
                .accuracy(locData.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(locData.getDirection()).latitude(locData.getLatitude())
                .longitude(locData.getLongitude()).build();
        baiduMap.setMyLocationData(myLocData);
        // The Boolean is unboxed here; the location listener always passes true.
        if (isShowLoc) {
            LatLng ll = new LatLng(locData.getLatitude(),
                    locData.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            // Centers on the fix at zoom level 18.
            builder.target(ll).zoom(18.0f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    @Override
    public void displayHouseList(Searchhouse.House_SearchListRes res) {
        // A null response or a code other than "0" leaves the list untouched and closes the
        // panel.
        if (res == null || !"0".equals(res.getCode())) {
            this.hideSlidingLayout();
            return;
        }
        // The list is cleared and refilled in place. An empty result closes the panel and does not
        // pass anything to the adapter.
        mItemList.clear();
        for (Common.HouseListData item : res.getDataList()) {
            mItemList.add(item);
        }
        if (mItemList == null || mItemList.isEmpty()) {
            this.hideSlidingLayout();
            return;
        }
        // The same mItemList instance is passed on each refresh.
        mAdapter.replaceData(mItemList);
    }

    private void hideSlidingLayout() {
        // 不显示阴影
        slidingLayout.setShadowHeight(0);
        // 关闭滑动窗口的偏移量
        slidingLayout.setPanelHeight(0);
        // The panel's listener is already in place (initSlidingLayout); the empty panel closes.
        collapsedSlidingLayout();
    }

    private Common.HouseFilterData houseFilterData;

    /**
     * One list reused across replies: displayHouseList clears and refills it.
     */
    private List<Common.HouseListData> mItemList = new ArrayList<>();

    /**
     * Focus is held in markerCache, so it is shared with anything else using the same cache.
     */
    public Marker getFocusedHaMarker() {
        return markerCache.getFocusedMarker();
    }

    protected Mapsearchhouse.MapAreaHouseData getHaMarkerInfo(Marker marker) {
        Mapsearchhouse.MapAreaHouseData res = markerCache.getMarkerInfo(marker);
        // The degree type is compared without case, so "HA" and "ha" both count as community
        // markers.
        if ("ha".equalsIgnoreCase(res.getDegreeType())) {
            return res;
        } else {
            return null;
        }
    }

    public void setFocusedHaMarker(Marker focusedHaMarker) {
        markerCache.setFocusedMarker(focusedHaMarker);
    }

    @Override
    public void showStationPickerPopWin() {
        // The picker is built once, using the line list as it stands then; later calls reuse it.
        if (pickerPopWin == null) {
            pickerPopWin = new StationPickerPopWin(mContext, mLineStationDataList, new StationPickerPopWin.OnStationPickedListener() {
                @Override
                public void onStationPickCompleted(Mapsearchhouse.TrafficLineStationData line, Mapsearchhouse.TrafficStationData station) {
                    // The selection is stored before the null check, so a null line still
                    // overwrites the previous selection.
                    selectedMetroLine = line;
                    selectedStation = station;
                    if (line == null) {
                        ToastUtil.show(getString(R.string.no_map_station));
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("selectedMetroLine", selectedMetroLine);
                    bundle.putSerializable("selectedStation", selectedStation);

                    // The full line list, the chosen line and station and the type "metro" go to
                    // TrafficMapActivity in one bundle.
                    bundle.putSerializable("trafficLineList", (Serializable) mLineStationDataList);
                    bundle.putSerializable("lineType", "metro");
                    //切换到地铁站点地图视图
                    Intent i = new Intent(MapActivity.this, TrafficMapActivity.class);
                    i.putExtras(bundle);
                    startActivity(i);
                }
            });
        }
        if (pickerPopWin != null) {
            // The last selection is set on the picker before it is shown and its view initialised.
            pickerPopWin.setSelectedStation(selectedMetroLine, selectedStation);
            pickerPopWin.showPopWin(this);
            pickerPopWin.initStationPickerView();
        }

    }
}
