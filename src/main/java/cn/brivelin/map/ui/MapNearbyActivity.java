/*
 * Shows a map centred on a place given in the launching intent and marks nearby points of interest
 * for one of nine category tabs. initData reads the coordinates and keyword, then initViews binds
 * the views and calls initActionBar, initMapView and setListener in that order. initMapView draws
 * the centre pin and queues the first search. That first search and each tab click go through
 * searchNearby, which posts the keyword to the handler so setChecked recolours the tabs, then runs
 * a nearby search whose listener replaces the previous POI markers. The map view receives the
 * activity's resume, pause and destroy calls, and the shared PoiSearch is destroyed with it.
 */
package cn.brivelin.map.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import cn.brivelin.map.R;
import cn.brivelin.map.utils.MapUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.brivelin.base.base.mvp.IMvpPresenter;
import com.brivelin.base.base.mvp.MvpActivity;
import com.brivelin.base.helper.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path; initData reads latitude, longtitude, address and
 * keyword extras from the launching intent.
 */
@Route(path = "/business_map/nearby")
public class MapNearbyActivity extends MvpActivity {

    /**
     * Taken from mNearby in initMapView; setListener and searchNearby both use it, so they only
     * work after initMapView has run.
     */
    protected BaiduMap mBaiduMap;
    private MapView
            mNearby;
    /**
     * Search radius passed to searchNearby's options; a zero value makes the search use 2000
     * instead.
     */
    private int radius = 1000;
    private LinearLayout
            mNearbyBank,
            mNearbyBus,
            mNearbyMetro,
            mNearbyEducation,
            mNearbyHospital,
            mNearbyShopping,
            mNearbyRelax,
            mNearbyClub,
            mNearbyRestaurant;
    private Button
            mNearbyBankBtn,
            mNearbyBusBtn,
            mNearbyMetroBtn,
            mNearbyEducationBtn,
            mNearbyHospitalBtn,
            mNearbyShoppingBtn,
            mNearbyRelaxBtn,
            mNearbyClubBtn,
            mNearbyRestaurantBtn;
    private TextView mNearbyBankText,
            mNearbyBusText,
            mNearbyMetroText,
            mNearbyEducationText,
            mNearbyHospitalText,
            mNearbyShoppingText,
            mNearbyRelaxText,
            mNearbyClubText,
            mNearbyRestaurantText;
    /**
     * Created in initMapView and shared by every search; each searchNearby call installs a fresh
     * result listener on it before searching, and onDestroy destroys it.
     */
    private PoiSearch mPoiSearch;
    private String targetAddress;
    /**
     * Read from the intent in initData, defaulting to 0 when absent; every tab searches around
     * this fixed point.
     */
    private double targetLongitude;
    private double targetLatitude;
    /**
     * Keyword for the first search, falling back to the bank label when the intent gives none.
     */
    private String mKeyword;
    /**
     * The centre pin added by showMap; it is never put in markers, so clearing POI markers does
     * not pass it to MapUtils.
     */
    private Marker marker;
    /**
     * POI markers added by successful searches, handed to MapUtils.clearMarkers before a new
     * result's markers are drawn.
     */
    private List<Marker> markers = new ArrayList<>();
    /**
     * The only message code the handler acts on; it asks for setChecked with the keyword carried
     * in msg.obj.
     */
    private static final int COMPLETED = 0;

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // No presenters; the screen drives the map SDK directly.
        return new IMvpPresenter[0];
    }

    @Override
    protected boolean hasActionBar() {
        // Returns false; initViews itself calls initActionBar to bind the bar found in this
        // activity's layout.
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.map_nearby_activity;
    }

    @Override
    protected int getActionBarLayoutResId() {
        return R.layout.base_include_head_common;
    }

    @Override
    protected void initActionBar(ViewGroup viewGroup, int actionBarLayoutResId) {
        LogUtil.d("initActionBar  actionBarLayoutResId =  " + actionBarLayoutResId);
        // Both arguments are ignored; every view is found by id in this activity's own layout.
        this.mActionbar = findViewById(R.id.actionbar_container);
        // Resolves to mActionbar itself, because a view's findViewById matches its own id before
        // searching its children.
        this.mActionBarContainer = this.mActionbar.findViewById(R.id.actionbar_container);
        this.mActionBarBack =  this.mActionbar.findViewById(R.id.actionbar_back);
        this.mActionBarTitle =  this.mActionbar.findViewById(R.id.actionbar_title);
        this.mActionBarShare =  this.mActionbar.findViewById(R.id.actionbar_share);
        this.mActionBarMsg =  this.mActionbar.findViewById(R.id.actionbar_msg);
        this.mActionBarFavor = this.mActionbar.findViewById(R.id.actionbar_favor);
        this.mActionBarLine =  this.mActionbar.findViewById(R.id.actionbar_line);
        this.mActionBarRightStr = this.mActionbar.findViewById(R.id.action_right_str);

        // Back just closes the screen.
        mActionBarBack.setOnClickListener(view -> {
            finish();
        });
        mActionBarTitle.setText(R.string.map_location_nearby);
        mActionBarTitle.setTextSize(13);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Missing extras default to 0, which centres the map at latitude and longitude 0. The
        // longitude key is spelled longtitude, so senders must use that exact key.
        targetLatitude = getIntent().getDoubleExtra("latitude", 0);
        targetLongitude = getIntent().getDoubleExtra("longtitude", 0);
        targetAddress = getIntent().getStringExtra("address");
        mKeyword = getIntent().getStringExtra("keyword");
        // An empty or missing keyword falls back to the bank label, so the first search and the
        // first highlight use the bank tab.
        if (TextUtils.isEmpty(mKeyword)) {
            mKeyword = getString(R.string.map_bank);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Every lookup must come before the three calls at the end of this method, which read
        // these fields.
        mNearby = findViewById(R.id.nearby_map);
        mNearbyBank = findViewById(R.id.nearby_bank);
        mNearbyBus = findViewById(R.id.nearby_bus);
        mNearbyMetro = findViewById(R.id.nearby_metro);
        mNearbyEducation = findViewById(R.id.nearby_education);
        mNearbyHospital = findViewById(R.id.nearby_hospital);
        mNearbyShopping = findViewById(R.id.nearby_shopping);
        mNearbyRelax = findViewById(R.id.nearby_relax);
        mNearbyClub = findViewById(R.id.nearby_club);
        mNearbyRestaurant = findViewById(R.id.nearby_restaurant);
        mNearbyBankBtn = findViewById(R.id.nearby_bank_btn);
        mNearbyBusBtn = findViewById(R.id.nearby_bus_btn);
        mNearbyMetroBtn = findViewById(R.id.nearby_metro_btn);
        mNearbyEducationBtn = findViewById(R.id.nearby_education_btn);
        mNearbyHospitalBtn = findViewById(R.id.nearby_hospital_btn);
        mNearbyShoppingBtn = findViewById(R.id.nearby_shopping_btn);
        mNearbyRelaxBtn = findViewById(R.id.nearby_relax_btn);
        mNearbyClubBtn = findViewById(R.id.nearby_club_btn);
        mNearbyRestaurantBtn = findViewById(R.id.nearby_restaurant_btn);
        mNearbyBankText = findViewById(R.id.nearby_bank_text);
        mNearbyBusText = findViewById(R.id.nearby_bus_text);
        mNearbyMetroText = findViewById(R.id.nearby_metro_text);
        mNearbyEducationText = findViewById(R.id.nearby_education_text);
        mNearbyHospitalText = findViewById(R.id.nearby_hospital_text);
        mNearbyShoppingText = findViewById(R.id.nearby_shopping_text);
        mNearbyRelaxText = findViewById(R.id.nearby_relax_text);
        mNearbyClubText = findViewById(R.id.nearby_club_text);
        mNearbyRestaurantText = findViewById(R.id.nearby_restaurant_text);

        // Order matters: initMapView creates mBaiduMap and mPoiSearch, which setListener and every
        // search rely on.
        initActionBar(null, -1);
        initMapView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is resumed after the activity, and in onPause it is paused before the
        // activity.
        mNearby.onResume();
    }

    @Override
    protected void onPause() {
        mNearby.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The search and the map release their resources with the screen.
        mPoiSearch.destroy();
        mNearby.onDestroy();
        super.onDestroy();
    }

    /**
     * 初始化地图布局 和地图View
     */
    protected void initMapView() {
        // Both must exist before showMap, which adds the centre pin to mBaiduMap and queues a
        // search that uses mPoiSearch.
        mBaiduMap = mNearby.getMap();
        mPoiSearch = PoiSearch.newInstance();
        //隐藏地图上多余的控件View
        View child = mNearby.getChildAt(1);
        // Only the map view's second child is checked, and it is hidden only when it is an
        // ImageView or ZoomControls; any other child there stays visible.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.GONE);
        }
        mNearby.showScaleControl(false);
        mNearby.showZoomControls(false);
        // Draws the centre pin and queues the first search with the intent's keyword.
        showMap(targetLatitude, targetLongitude, mKeyword);
    }

    private void setListener() {
        // The right-hand action-bar text only shows a fixed toast.
        mActionBarRightStr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext, "\u5220\u6389\u4e86", Toast.LENGTH_LONG).show();
            }
        });

        // Shows the tapped marker's title in an info window at its position. POI markers carry the
        // place name set in searchNearby; the centre pin gets no title in this code, so its bubble
        // is empty.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Inflated with a null parent, so the layout's root must be a TextView for the
                // cast to hold.
                TextView view = (TextView) LayoutInflater.from(MapNearbyActivity.this).inflate(R.layout.map_nearby_addr_desc, null);
                view.setText(marker.getTitle());
                // The negative icon height lifts the window by that much; a 60-pixel-tall icon
                // gives an offset of -60.
                int height = marker.getIcon().getBitmap().getHeight();
                mBaiduMap.showInfoWindow(new InfoWindow(view, marker.getPosition(), -height));
                return false;
            }
        });
        // Each tab searches around the fixed target point with its own label string; getMapIcon
        // and setChecked match the same strings to choose the icon and the highlight.
        mNearbyBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchNearby(targetLatitude, targetLongitude, getString(R.string.map_bank));
            }
        });
        mNearbyBus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchNearby(targetLatitude, targetLongitude, getString(R.string.map_bus));
            }
        });
        mNearbyMetro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchNearby(targetLatitude, targetLongitude, getString(R.string.map_metro));
            }
        });
        mNearbyEducation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchNearby(targetLatitude, targetLongitude, getString(R.string.map_education));
            }
        });
        mNearbyHospital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchNearby(targetLatitude, targetLongitude, getString(R.string.map_hospital));
            }
        });
        mNearbyShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchNearby(targetLatitude, targetLongitude, getString(R.string.map_shopping));
            }
        });
        mNearbyRelax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchNearby(targetLatitude, targetLongitude, getString(R.string.map_relax));
            }
        });
        mNearbyClub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchNearby(targetLatitude, targetLongitude, getString(R.string.map_club));
            }
        });
        mNearbyRestaurant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchNearby(targetLatitude, targetLongitude, getString(R.string.map_restaurant));
            }
        });
    }

    /**
     * 显示地图
     *
     * @param lat     纬度
     * @param lon     经度
     * @param keyword 搜索关键字
     */
    private void showMap(double lat, double lon, String keyword) {
        // The pin is draggable, but its position is never read back here, so searches keep using
        // the intent's coordinates. Its zIndex of 4 keeps it below the POI markers at 10.
        LatLng location = new LatLng(lat, lon);
        MarkerOptions option = new MarkerOptions()
                .position(location)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.loc_position))
                .zIndex(4)
                .draggable(true);
        marker = (Marker) mBaiduMap.addOverlay(option);

        // Centres on the target at zoom 18 before any result arrives; searchNearby applies the
        // same status again after drawing results.
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(location).zoom(18.0F).build());
        mBaiduMap.setMapStatus(msu);
        // The initial search runs next on the main thread, which also runs the tabs' searches. The
        // map status was already set above.
        handler.post(new Runnable() {
            @Override
            public void run() {
                searchNearby(lat, lon, keyword);
            }
        });
    }

    /**
     * 附近查询
     *
     * @param lat     纬度
     * @param lon     经度
     * @param keyword 搜索关键字
     */
    private void searchNearby(double lat, double lon, String keyword) {
        // An empty keyword does nothing, so the info window, tab highlight and markers stay as
        // they were.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Closes any bubble from an earlier marker tap, since that marker may be cleared when
        // results arrive.
        mBaiduMap.hideInfoWindow();
        // The tab highlight goes through the handler rather than calling setChecked directly.
        Message msg = new Message();
        msg.what = COMPLETED;
        msg.obj = keyword;
        handler.sendMessage(msg);
        // Null or not-found results clear the old POI markers. A success with POIs replaces them,
        // and a success with an empty list returns early and keeps them. Any other error code
        // changes nothing.
        OnGetPoiSearchResultListener poiSearchResultListener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                if (result != null && result.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                        if (result == null || result.getAllPoi() == null || result.getAllPoi().size() <= 0) {
                            return;
                        }
                        if (markers != null && !markers.isEmpty()) {
                            // Old markers go before new ones are added, so the map shows only this
                            // keyword's places.
                            MapUtils.clearMarkers(markers);
                        }
                        // One marker per POI, at most the page capacity of 100 set below; the icon
                        // comes from getMapIcon for this search's keyword, and the title is the
                        // place name shown on tap.
                        for (int i = 0; i < result.getAllPoi().size(); i++) {
                            PoiInfo info = result.getAllPoi().get(i);
                            LatLng location = info.location;
                            BitmapDescriptor markIcon = BitmapDescriptorFactory.fromResource(getMapIcon(keyword));
                            MarkerOptions option = new MarkerOptions().position(location)
                                    .animateType(MarkerOptions.MarkerAnimateType.none)
                                    .zIndex(10)
                                    .period(10)
                                    .icon(markIcon);
                            // The cast relies on addOverlay returning a Marker for MarkerOptions.
                            Marker poiMarker = (Marker) mBaiduMap.addOverlay(option);
                            poiMarker.setTitle(info.name);
                            markers.add(poiMarker);
                        }
                        // Recentres on the search point at zoom 18, undoing any panning done since
                        // showMap.
                        LatLng location = new LatLng(lat, lon);
                        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(location).zoom(18.0F).build());
                        mBaiduMap.setMapStatus(msu);
                    }
                } else {
                    if (markers != null && !markers.isEmpty()) {
                        MapUtils.clearMarkers(markers);
                    }
                }
            }

            // Detail and indoor searches are never started here, so these callbacks are left
            // empty.
            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };
        // Set before each search, so the listener in place carries the keyword of the latest call.
        mPoiSearch.setOnGetPoiSearchResultListener(poiSearchResultListener);
        PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption();
        poiNearbySearchOption.keyword(keyword);
        // Nearest places come first, at most 100 per page, around the given point.
        poiNearbySearchOption.sortType(PoiSortType.distance_from_near_to_far);
        poiNearbySearchOption.pageCapacity(100);
        poiNearbySearchOption.location(new LatLng(lat, lon));
        // With radius at 1000 the first branch runs; the 2000 fallback applies only if radius is
        // set to 0.
        if (radius != 0) {
            poiNearbySearchOption.radius(radius);
        } else {
            poiNearbySearchOption.radius(2000);
        }
        // Results arrive asynchronously on the listener installed above.
        mPoiSearch.searchNearby(poiNearbySearchOption);
    }

    /**
     * 将GPS设备采集的原始GPS坐标转换成百度坐标系
     *
     * @param sourceLatLng 待转换坐标
     */
    public static LatLng convertGpsToBD09(LatLng sourceLatLng) {
        // Static and independent of the activity's state; a null input returns null before any
        // converter is built.
        if (sourceLatLng == null) {
            return null;
        }
        CoordinateConverter converter = new CoordinateConverter();
        //坐标来源为GPS
        converter.from(CoordinateConverter.CoordType.GPS);
        //sourceLatLng待转换的坐标点,类型是LatLng
        converter.coord(sourceLatLng);
        //返回转换后的坐标，类型是LatLng
        return converter.convert();
    }

    /**
     * Maps a keyword to a marker icon by comparing it with the same nine label strings the tabs
     * send; education maps to map_school and shopping to map_market. Any other keyword, such as a
     * custom one from the intent, gets the generic position icon. Each branch calls getString
     * again, so a match on the last label costs nine lookups.
     */
    private int getMapIcon(String searchKey) {

        if (getString(R.string.map_bank).equals(searchKey)) {
            return R.mipmap.map_bank;
        } else if (getString(R.string.map_bus).equals(searchKey)) {
            return R.mipmap.map_bus;
        } else if (getString(R.string.map_metro).equals(searchKey)) {
            return R.mipmap.map_metro;
        } else if (getString(R.string.map_education).equals(searchKey)) {
            return R.mipmap.map_school;
        } else if (getString(R.string.map_hospital).equals(searchKey)) {
            return R.mipmap.map_hospital;
        } else if (getString(R.string.map_relax).equals(searchKey)) {
            return R.mipmap.map_relax;
        } else if (getString(R.string.map_shopping).equals(searchKey)) {
            return R.mipmap.map_market;
        } else if (getString(R.string.map_club).equals(searchKey)) {
            return R.mipmap.map_club;
        } else if (getString(R.string.map_restaurant).equals(searchKey)) {
            return R.mipmap.map_restaurant;
        }
        return R.mipmap.position;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, where setChecked and showMap's first search run.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any other what value is ignored.
            if (msg.what == COMPLETED) {
                String keyword = (String) msg.obj;
                setChecked(keyword);
            }
        }
    };

    /**
     * Resets all nine tabs to gray icons and gray text, then gives the tab whose label equals the
     * keyword its coloured icon and highlight text colour. At most one tab is highlighted, and a
     * keyword that matches no label leaves every tab gray.
     */
    private void setChecked(String keyword) {
        mNearbyBankBtn.setBackgroundResource(R.mipmap.bank_gray);
        mNearbyBusBtn.setBackgroundResource(R.mipmap.bus_gray);
        mNearbyMetroBtn.setBackgroundResource(R.mipmap.metro_gray);
        mNearbyEducationBtn.setBackgroundResource(R.mipmap.school_gray);
        mNearbyHospitalBtn.setBackgroundResource(R.mipmap.hospital_gray);
        mNearbyShoppingBtn.setBackgroundResource(R.mipmap.market_gray);
        mNearbyRelaxBtn.setBackgroundResource(R.mipmap.relax_gray);
        mNearbyClubBtn.setBackgroundResource(R.mipmap.clubgray);
        mNearbyRestaurantBtn.setBackgroundResource(R.mipmap.restautant_gray);

        mNearbyBankText.setTextColor(getResources().getColor(R.color.base_color_999999));
        mNearbyBusText.setTextColor(getResources().getColor(R.color.base_color_999999));
        mNearbyMetroText.setTextColor(getResources().getColor(R.color.base_color_999999));
        mNearbyEducationText.setTextColor(getResources().getColor(R.color.base_color_999999));
        mNearbyHospitalText.setTextColor(getResources().getColor(R.color.base_color_999999));
        mNearbyShoppingText.setTextColor(getResources().getColor(R.color.base_color_999999));
        mNearbyRelaxText.setTextColor(getResources().getColor(R.color.base_color_999999));
        mNearbyClubText.setTextColor(getResources().getColor(R.color.base_color_999999));
        mNearbyRestaurantText.setTextColor(getResources().getColor(R.color.base_color_999999));

        // The first label that matches wins; for the bank label, only the bank tab gets the
        // highlight.
        if (getString(R.string.map_bank).equals(keyword)) {
            mNearbyBankBtn.setBackgroundResource(R.mipmap.nearby_bank);
            mNearbyBankText.setTextColor(getResources().getColor(R.color.base_color_288FF6));
        } else if (getString(R.string.map_bus).equals(keyword)) {
            mNearbyBusBtn.setBackgroundResource(R.mipmap.nearby_bus);
            mNearbyBusText.setTextColor(getResources().getColor(R.color.base_color_288FF6));
        } else if (getString(R.string.map_metro).equals(keyword)) {
            mNearbyMetroBtn.setBackgroundResource(R.mipmap.nearby_metro);
            mNearbyMetroText.setTextColor(getResources().getColor(R.color.base_color_288FF6));
        } else if (getString(R.string.map_education).equals(keyword)) {
            mNearbyEducationBtn.setBackgroundResource(R.mipmap.nearby_school);
            mNearbyEducationText.setTextColor(getResources().getColor(R.color.base_color_288FF6));
        } else if (getString(R.string.map_hospital).equals(keyword)) {
            mNearbyHospitalBtn.setBackgroundResource(R.mipmap.nearby_hospital);
            mNearbyHospitalText.setTextColor(getResources().getColor(R.color.base_color_288FF6));
        } else if (getString(R.string.map_relax).equals(keyword)) {
            mNearbyRelaxBtn.setBackgroundResource(R.mipmap.nearby_relax);
            mNearbyRelaxText.setTextColor(getResources().getColor(R.color.base_color_288FF6));
        } else if (getString(R.string.map_shopping).equals(keyword)) {
            mNearbyShoppingBtn.setBackgroundResource(R.mipmap.nearby_market);
            mNearbyShoppingText.setTextColor(getResources().getColor(R.color.base_color_288FF6));
        } else if (getString(R.string.map_club).equals(keyword)) {
            mNearbyClubBtn.setBackgroundResource(R.mipmap.nearby_club);
            mNearbyClubText.setTextColor(getResources().getColor(R.color.base_color_288FF6));
        } else if (getString(R.string.map_restaurant).equals(keyword)) {
            mNearbyRestaurantBtn.setBackgroundResource(R.mipmap.nearby_restautant);
            mNearbyRestaurantText.setTextColor(getResources().getColor(R.color.base_color_288FF6));
        }

    }
}
