/*
 * Caches Baidu map markers and lists of area summaries for the current map view, and drops entries
 * that fall outside that view. Markers live in one insertion-ordered map keyed by string and
 * guarded by markerCacheMutex. House or zone markers and metro station markers share that map and
 * its capacity, and each marker carries its data model in an extra-info Bundle under "info".
 * Adding a marker past capacity first tries to evict out-of-view markers, and a marker that cannot
 * be cached is handed to removeMarker. Zone, house and district summaries sit in separate
 * concurrent queues and are filtered by bounds on query. Every bounds-based eviction does nothing
 * while the stored bounds are null, so setLatLngBounds must be called first.
 */
package cn.brivelin.map.data;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.brivelin.proto.Mapsearchhouse.MapAreaHouseData;
import com.brivelin.proto.Mapsearchhouse.TrafficStationData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * @title: 地图视图搜索结果缓存管理器
 * @description: 对地图视图的搜索结果进行缓存和管理
 */

public class MarkerCache {
    private static final String TAG = "MarkerCache";
    /**
     * Guards markerCache and the insert, shrink and clear sequences on it; the summary queues and
     * the focused and browsed fields are not covered by this lock.
     */
    private final Object markerCacheMutex = new Object();        // 缓存内存同步对象
    /**
     * Adds succeed freely while the map size is below this; at or above it an add must evict
     * before inserting.
     */
    private int markerCacheCapacity = 100;                        // Marker缓存总量
    /**
     * Floor on one eviction pass: a shrink asked for 1 still tries to remove up to 10 out-of-view
     * markers, which frees room for several later adds.
     */
    private int markerCacheMinShrinkSize = 10;                    // 下限Marker缓存可收缩大小
    private int houseSummaryCacheCapacity = 500;                // HOUSE简略信息缓存总量
    /**
     * Same floor for the house summary queue, applied in shrinkHouseSummaryCache.
     */
    private int houseSummaryCacheMinShrinkSize = 50;            // 下限HOUSE简略信息缓存可收缩大小
    /**
     * Minimum corner movement, in the units DistanceUtil.getDistance returns, before
     * setLatLngBounds replaces the stored bounds.
     */
    private float boundsDistanceTolerance = 50f;                // 地图范围的位置更新容差
    /**
     * Fraction of the view's latitude and longitude span added on each side by getTestBounds; 0.1
     * pads a 1.0-degree span by 0.1 degrees per side.
     */
    private double boundsTestingTolerancePercent = 0.1;            // 地图位置测试的差值范围
    /**
     * LinkedHashMap keeps insertion order, so shrink passes scan the oldest markers first.
     */
    private Map<String, Marker> markerCache = new LinkedHashMap();                    // Marker缓存
    /**
     * The summary queues are unbounded and keep duplicates; only the house queue is trimmed, and
     * only when addHouseSummary overflows.
     */
    private Queue<MapAreaHouseData> zoneSummaryCache = new ConcurrentLinkedQueue<>();            //小区简略信息缓存
    private Queue<MapAreaHouseData> houseSummaryCache = new ConcurrentLinkedQueue<>();            // HOUSE简略信息缓存
    private Queue<MapAreaHouseData> districtSummaryCache = new ConcurrentLinkedQueue<>();            //行政区简略信息缓存
    /**
     * Null until set; while null, no bounds-based eviction runs and the in-bounds queries return
     * empty lists.
     */
    private LatLngBounds latLngBounds;                            // 地图显示位置范围
    /**
     * The one marker that clearOutBoundsMarker and clearMetroOutBoundsMarker skip, matched with
     * equals.
     */
    protected Marker focusedMarker;                                // 选中的Marker
    /**
     * Only stored and returned; no eviction logic reads it, so it gets no protection from removal.
     */
    protected Marker browsedMarker;                                // 浏览过的Marker

    /**
     * Marker查询
     */
    public boolean isContainsMarker(String markerKey) {
        // Locks so the check sees a consistent map while another thread may be adding or
        // shrinking.
        synchronized (this.markerCacheMutex) {
            return this.markerCache.containsKey(markerKey);
        }
    }


    public Marker getMarker(String markerKey) {
        synchronized (this.markerCacheMutex) {
            // Returns null for an unknown key.
            return this.markerCache.get(markerKey);
        }
    }
    /**
     * 地铁Marker管理
     */
    public boolean addStationMarkerSafe(
        String markerKey, Marker marker, TrafficStationData trafficStationData) {
        // 添加Marker
        if (marker == null) {
            // A null marker is rejected before any locking, so nothing is cached or removed.
            return false;
        }
        boolean result = addStationMarker(markerKey, marker, trafficStationData);
        if (result) {
            return true;
        } else {
            // A marker that could not be cached is passed to removeMarker, which recycles its icon
            // bitmap and removes it from the map, so callers should not keep using it after a
            // false result.
            removeMarker(marker);
            return false;
        }
    }

    private boolean addStationMarker(
        String markerKey, Marker marker, TrafficStationData trafficStationData) {
        // 添加Marker
        synchronized (this.markerCacheMutex) {
            // Marker缓存
            boolean flagCachedOrInserted = false;
            {
                // For a key already present, the passed marker is neither cached nor tagged with
                // data, yet true is returned, so the wrapper does not remove it.
                if (!this.markerCache.containsKey(markerKey)) {
                    // 填充Marker信息
                    setStationMarkerInfo(marker, trafficStationData);
                    // 当前地铁站数据超出Marker缓存容量
                    if (this.markerCache.size() < this.markerCacheCapacity) {
                        flagCachedOrInserted = true;
                    } else {
                        // 对Marker缓存进行收缩、缩容
                        if (this.shrinkStationMarkerCache(1) >= 1) {
                            // The eviction pass removes up to max(1, 10) = 10 stations outside the
                            // exact view. Insertion goes ahead if at least one went, so a full
                            // cache whose markers are all in view refuses the new marker.
                            flagCachedOrInserted = true;
                        }
                    }
                    // 添加Maker到缓存
                    if (flagCachedOrInserted)
                        this.markerCache.put(markerKey, marker);
                } else{
                    flagCachedOrInserted = true;
                }
            }
            // True means the key is now cached, either by this call or by an earlier one.
            return flagCachedOrInserted;
        }
    }

    /**
     * 设置Marker信息
     *
     * @param marker                  Marker
     * @param trafficStationData 设置在Marker上的地图数据模型
     */
    public void setStationMarkerInfo(
        Marker marker, TrafficStationData trafficStationData) {
        // The "info" key written here is the one getStationMarkerInfo and getMarkerInfo read back.
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", trafficStationData);
        marker.setExtraInfo(bundle);
    }

    /**
     * 缩小缓存
     *
     * @param shrinkCount 收缩大小
     * @return 实际刷除大小
     */
    //收缩地铁的Marker
    public int shrinkStationMarkerCache(int shrinkCount) {
        // 状态检查
        if (this.latLngBounds == null) {
            // With no view known nothing counts as out of bounds, so no room is freed and the add
            // that called this fails.
            return 0;
        }
        // 删除溢出边界的缓存
        synchronized (this.markerCacheMutex) {
            // Example: a request for 1 becomes 10, while a request for 25 stays 25.
            int expectedCount = shrinkCount > this.markerCacheMinShrinkSize
                ? shrinkCount : this.markerCacheMinShrinkSize;
            int removeCount = 0;
            Iterator<Map.Entry<String, Marker>> entryIte = this.markerCache
                .entrySet().iterator();
            // 遍历缓存集合
            while (entryIte.hasNext()) {
                Map.Entry<String, Marker> entry = entryIte.next();
                Marker marker = entry.getValue();
                // Every cached marker's info is cast to TrafficStationData here, so this pass
                // expects the map to hold station markers.
                TrafficStationData trafficStationData=(TrafficStationData) getStationMarkerInfo(marker);
                LatLng trafficStationPosition = new LatLng(
                    trafficStationData.getLatitude(), trafficStationData.getLongitude());
                // 判断位置是否超出边界
                if (!this.latLngBounds.contains(trafficStationPosition)) {
                    // 删除Marker
                    this.removeMarker(marker);
                    // Removing through the iterator keeps the LinkedHashMap scan valid; removing
                    // through the map itself would throw ConcurrentModificationException.
                    entryIte.remove();
                    // 计数器增量
                    removeCount++;
                    if (removeCount >= expectedCount) {
                        // Stops as soon as the target is met, leaving newer out-of-view markers in
                        // place.
                        return removeCount;
                    }
                }
            }
            // Can be below the target, or 0, when few cached markers lie outside the view.
            return removeCount;
        }
    }

    /**
     * 获取Marker信息
     *
     * @param marker 查询的Marker
     */
    public Object getStationMarkerInfo(Marker marker) {
        Bundle bundle = marker.getExtraInfo();
        Object info=null;
        // Returns the stored object only when it is a TrafficStationData or a MapAreaHouseData;
        // any other value, including a missing key, gives null.
        if(bundle.getSerializable("info") instanceof TrafficStationData) {
            info = bundle
                .getSerializable("info");
        }else if(bundle.getSerializable("info") instanceof MapAreaHouseData){
            info=bundle.getSerializable("info");
        }
        return info;
    }
    /**
     * 小区Marker管理
     */
    public boolean addMarkerSafe(
        String markerKey, Marker marker, MapAreaHouseData mapAreaHouseData) {
        // 添加Marker
        if (marker == null) {
            return false;
        }
        // Same flow as addStationMarkerSafe, but the data is a MapAreaHouseData and eviction goes
        // through shrinkMarkerCache.
        boolean result = addMarker(markerKey, marker, mapAreaHouseData);
        if (result) {
            return true;
        } else {
            removeMarker(marker);
            return false;
        }
    }

    private boolean addMarker(
        String markerKey, Marker marker, MapAreaHouseData mapAreaHouseData) {
        // 添加Marker
        synchronized (this.markerCacheMutex) {
            // Marker缓存
            boolean flagCachedOrInserted = false;
            {
                if (!this.markerCache.containsKey(markerKey)) {
                    // 填充Marker信息
                    setMarkerInfo(marker, mapAreaHouseData);
                    // 检查Marker缓存容量
                    if (this.markerCache.size() < this.markerCacheCapacity) {
                        flagCachedOrInserted = true;
                    } else {
                        // 对Marker缓存进行收缩、缩容
                        if (this.shrinkMarkerCache(1) >= 1) {
                            // shrinkMarkerCache reads each marker as MapAreaHouseData and tests it
                            // against the exact view, not the padded test bounds.
                            flagCachedOrInserted = true;
                        }
                    }
                    // 添加Maker到缓存
                    if (flagCachedOrInserted)
                        this.markerCache.put(markerKey, marker);
                } else{
                    flagCachedOrInserted = true;
                }
            }
            return flagCachedOrInserted;
        }
    }

    /**
     * Same steps as addMarkerSafe; addZoneMarker matches addMarker line for line, so both paths
     * fill the same map under the same capacity.
     */
    public boolean addZoneMarkerSafe(String markerKey, Marker marker, MapAreaHouseData mapAreaHouseData){
        // 添加Marker
        if (marker == null) {
            return false;
        }
        boolean result = addZoneMarker(markerKey, marker, mapAreaHouseData);
        if (result) {
            return true;
        } else {
            removeMarker(marker);
            return false;
        }
    }

    //添加小区的Marker
    private boolean addZoneMarker(String markerKey, Marker marker, MapAreaHouseData mapAreaHouseData){
    // 添加Marker
    synchronized (this.markerCacheMutex) {
        // Marker缓存
        boolean flagCachedOrInserted = false;
        {
            if (!this.markerCache.containsKey(markerKey)) {
                // 填充Marker信息
                setMarkerInfo(marker, mapAreaHouseData);
                // 检查Marker缓存容量
                if (this.markerCache.size() < this.markerCacheCapacity) {
                    flagCachedOrInserted = true;
                } else {
                    // 对Marker缓存进行收缩、缩容
                    if (this.shrinkMarkerCache(1) >= 1) {
                        flagCachedOrInserted = true;
                    }
                }
                // 添加Maker到缓存
                if (flagCachedOrInserted)
                    this.markerCache.put(markerKey, marker);
            } else{
                flagCachedOrInserted = true;
            }
        }
        return flagCachedOrInserted;
    }
}
    /**
     * 小区简略信息缓存管理
     */
    public boolean addZoneSummary(List<? extends MapAreaHouseData> mapAreaHouseData){
    // 填充状态
    int mapAreaHouseDataCount = mapAreaHouseData.size();
    // ConcurrentLinkedQueue.offer never refuses an element, so this flag stays true; a null item
    // makes offer throw NullPointerException instead.
    boolean flagFullFilled = true;
    for (int i = 0; i < mapAreaHouseDataCount; i++) {
        MapAreaHouseData houseData = mapAreaHouseData.get(i);
        flagFullFilled =
            flagFullFilled && this.zoneSummaryCache.offer(houseData);
    }
    if (!flagFullFilled) {
        return false;
    }
    // Count and size come from the same list, so with an unchanged list the result is true once
    // all items are appended. Nothing is deduplicated, so adding a list twice stores each item
    // twice.
    return mapAreaHouseDataCount == mapAreaHouseData.size();
}

    /**
     * 查询视图内的小区简略信息缓存
     */
    public List<MapAreaHouseData> queryInBoundsZoneSummary(){
    return this.queryZoneSummary(this.latLngBounds);
}

    /**
     * 查询小区简略信息缓存
     */
    public List<MapAreaHouseData> queryZoneSummary(LatLngBounds bounds){
    List<MapAreaHouseData> result = new ArrayList<>();
    // 状态检查
    if (bounds == null) {
        // Null bounds, such as an unset view passed on by queryInBoundsZoneSummary, give an empty
        // list rather than every item.
        return result;
    }
    // 过滤
    for (MapAreaHouseData houseData : this.zoneSummaryCache) {
        // 过滤小区中心点在范围内的简略信息
        if (bounds.contains(new LatLng(houseData.getLatitude(), houseData.getLongitude()))) {
            result.add(houseData);
        }
        // 过滤经纬度互换后在范围内的简略信息
        if (bounds.contains(new LatLng(houseData.getLongitude(), houseData.getLatitude()))) {
            // The swapped test also matches data stored as (longitude, latitude). An item that
            // passes both tests is added twice, so the result can hold duplicates.
            result.add(houseData);
        }
    }
    return result;
}

    /**
     * 行政区简略信息缓存管理
     */
    public boolean addDistrictSummary(List<? extends MapAreaHouseData> mapAreaHouseData){
        // 填充状态
        int mapAreaHouseDataCount = mapAreaHouseData.size();
        // Same appending rules as addZoneSummary, but into the district queue, which no clear
        // method here empties.
        boolean flagFullFilled = true;
        for (int i = 0; i < mapAreaHouseDataCount; i++) {
            MapAreaHouseData houseData = mapAreaHouseData.get(i);
            flagFullFilled =
                flagFullFilled && this.districtSummaryCache.offer(houseData);
        }
        if (!flagFullFilled) {
            return false;
        }
        return mapAreaHouseDataCount == mapAreaHouseData.size();
    }

    /**
     * 查询视图内的行政区简略信息缓存
     */
    public List<MapAreaHouseData> queryInBoundsDistrictSummary(){
        return this.queryDistrictSummary(this.latLngBounds);
    }

    /**
     * 查询行政区简略信息缓存
     */
    public List<MapAreaHouseData> queryDistrictSummary(LatLngBounds bounds){
        List<MapAreaHouseData> result = new ArrayList<>();
        // 状态检查
        if (bounds == null) {
            return result;
        }
        // 过滤
        for (MapAreaHouseData houseData : this.districtSummaryCache) {
            // 过滤中心点在范围内的简略信息
            if (bounds.contains(new LatLng(houseData.getLatitude(), houseData.getLongitude()))) {
                result.add(houseData);
            }
            // 过滤经纬度互换后在范围内的简略信息
            if (bounds.contains(new LatLng(houseData.getLongitude(), houseData.getLatitude()))) {
                // Same two-order test as queryZoneSummary, with the same possible duplicates.
                result.add(houseData);
            }
        }
        return result;
    }

    /**
     * 清空小区简略信息缓存
     */
    //清除所有小区简略缓存，房源信息缓存
    public void clearAllZoneSummary(){
        // Also empties the house queue, but leaves district summaries and markers untouched.
        this.zoneSummaryCache.clear();
        this.houseSummaryCache.clear();
    }

    /**
     * HOUSE简略信息管理
     */
    public boolean addHouseSummary(List<? extends MapAreaHouseData> mapAreaHouseData) {
    // 填充状态
    int mapAreaHouseDataCount = mapAreaHouseData.size();
    // If the cache would exceed houseSummaryCacheCapacity, out-of-bounds entries are shrunk first,
    // and any shortfall lowers mapAreaHouseDataCount so the method returns false. Example: 480
    // cached, 40 incoming, capacity 500 gives overflow 20. The shrink request is raised to 50. If
    // only 12 are removed, the count becomes 40 - 8 = 32, which is not 40, so the result is false.
    // If 50 are removed, more than the overflow, the count stays 40.
    // The loop below offers only the first mapAreaHouseDataCount items, which fit.
    boolean flagFullFilled = true;
    // 溢出检查
    int overflowCount = this.houseSummaryCache.size() + mapAreaHouseDataCount
        - this.houseSummaryCacheCapacity;
    // Trimming runs only on overflow; while the total stays within 500 no shrink is attempted.
    if (overflowCount > 0) {
        // With null view bounds this returns 0, so the whole overflow is cut from the incoming
        // list. With 20 overflow and 40 incoming, 20 are appended and the result is false.
        int shrinkCount = this.shrinkHouseSummaryCache(overflowCount);
        mapAreaHouseDataCount -= Math.max(0, overflowCount - shrinkCount);
    }
    for (int i = 0; i < mapAreaHouseDataCount; i++) {
        MapAreaHouseData houseData = mapAreaHouseData.get(i);
        flagFullFilled = flagFullFilled && this.houseSummaryCache.offer(houseData);
    }
    if (!flagFullFilled) {
        return false;
    }
    return mapAreaHouseDataCount == mapAreaHouseData.size();
}

    /**
     * 查询视图内的HOUSE简略信息缓存
     */
    public List<MapAreaHouseData> queryInBoundsHouseSummary() {
        // Uses the stored view, which is the last bounds that passed the tolerance check in
        // setLatLngBounds.
        return this.queryHouseSummary(this.latLngBounds);
    }

    /**
     * 查询HOUSE简略信息缓存
     */
    public List<MapAreaHouseData> queryHouseSummary(LatLngBounds bounds) {
        List<MapAreaHouseData> result = new ArrayList<>();
        // 状态检查
        if (bounds == null) {
            return result;
        }
        // 过滤
        for (MapAreaHouseData houseData : this.houseSummaryCache) {
            // 过滤小区中心点在范围内的简略信息
            if (bounds.contains(new LatLng(houseData.getLatitude(), houseData.getLongitude()))) {
                result.add(houseData);
            }
            // 过滤经纬度互换后在范围内的简略信息
            if (bounds.contains(new LatLng(houseData.getLongitude(), houseData.getLatitude()))) {
                // Same swapped-order test and possible duplicates as queryZoneSummary.
                result.add(houseData);
            }
        }
        return result;
    }

    /**
     * 缩小缓存
     *
     * @param shrinkCount 收缩大小
     * @return 实际刷除大小
     */
    //收缩小区的Marker
    public int shrinkMarkerCache(int shrinkCount) {
        // 状态检查
        if (this.latLngBounds == null) {
            // Without a view nothing is evicted, so addMarker and addZoneMarker refuse new keys
            // once the map is full.
            return 0;
        }
        // 删除溢出边界的缓存
        synchronized (this.markerCacheMutex) {
            int expectedCount = shrinkCount > this.markerCacheMinShrinkSize
                ? shrinkCount : this.markerCacheMinShrinkSize;
            int removeCount = 0;
            Iterator<Map.Entry<String, Marker>> entryIte = this.markerCache
                .entrySet().iterator();
            // 遍历缓存集合
            while (entryIte.hasNext()) {
                Map.Entry<String, Marker> entry = entryIte.next();
                Marker marker = entry.getValue();
                // getMarkerInfo yields null for a marker without stored house data, so this pass
                // expects every cached marker to carry a MapAreaHouseData.
                MapAreaHouseData mapAreaHouseData=getMarkerInfo(marker);
                LatLng housePosition = new LatLng(
                    mapAreaHouseData.getLatitude(), mapAreaHouseData.getLongitude());
                // 判断位置是否超出边界
                if (!this.latLngBounds.contains(housePosition)) {
                    // 删除Marker
                    this.removeMarker(marker);
                    entryIte.remove();
                    // 计数器增量
                    removeCount++;
                    if (removeCount >= expectedCount) {
                        return removeCount;
                    }
                }
            }
            return removeCount;
        }
    }

    /**
     * 缩小HOUSE简略信息缓存
     *
     * @param shrinkCount 收缩大小
     * @return 实际刷除大小
     */
    public int shrinkHouseSummaryCache(int shrinkCount) {
        // 状态检查
        if (this.latLngBounds == null) {
            return 0;
        }
        // 删除溢出边界的缓存
        {
            int expectedCount = shrinkCount > this.houseSummaryCacheMinShrinkSize
                ? shrinkCount : this.houseSummaryCacheMinShrinkSize;
            int removeCount = 0;
            // Unlike the marker shrinks, this pass takes no lock. The queue's iterator is weakly
            // consistent and supports remove, so concurrent offers do not break the scan.
            Iterator<MapAreaHouseData> houseIte = this.houseSummaryCache.iterator();
            // 遍历缓存集合
            while (houseIte.hasNext()) {
                MapAreaHouseData mapAreaHouseData = houseIte.next();
                LatLng housePosition = new LatLng(
                    mapAreaHouseData.getLatitude(), mapAreaHouseData.getLongitude());
                // 判断位置是否超出边界
                if (!this.latLngBounds.contains(housePosition)) {
                    // Only the stored latitude-then-longitude order is tested here, not the
                    // swapped order that the queries also accept.
                    houseIte.remove();
                    // 计数器增量
                    removeCount++;
                    if (removeCount >= expectedCount) {
                        // The queue is FIFO, so the oldest summaries are examined and removed
                        // first.
                        return removeCount;
                    }
                }
            }
            return removeCount;
        }
    }

    /**
     * 删除Marker
     */
    public void removeMarker(Marker marker) {
        // 检查参数
        if (marker == null) {
            return;
        }
        BitmapDescriptor bitmapDescriptor = marker.getIcon();
        if (bitmapDescriptor == null) {
            return;
        }
        Bitmap bitmap = bitmapDescriptor.getBitmap();
        if (bitmap == null || bitmap.isRecycled()) {
            // When the icon or its bitmap is missing or already recycled, the method returns
            // before marker.remove(), so such a marker is left on the map.
            return;
        }
        // 移除Marker
        bitmap.recycle();
        // The bitmap is recycled before the overlay is removed; a recycled Bitmap cannot be drawn
        // again.
        marker.remove();
    }

    /**
     * 获取测试边界
     */
    private LatLngBounds getTestBounds() {
        // 计算参考量，按比例设置边界
        double latStandard = Math.abs(this.latLngBounds.southwest.latitude
            - this.latLngBounds.northeast.latitude);
        // Reads latLngBounds without a null check, so callers must check it first, as both clear
        // methods do.
        double latRange = latStandard * this.boundsTestingTolerancePercent;
        double lngStandard = Math.abs(this.latLngBounds.southwest.longitude
            - this.latLngBounds.northeast.longitude);
        double lngRange = lngStandard * this.boundsTestingTolerancePercent;
        // 构造边界
        double southwestLat = ((this.latLngBounds.southwest.latitude < this.latLngBounds.northeast.latitude) ?
            this.latLngBounds.southwest :
            this.latLngBounds.northeast).latitude - latRange;
        // Each edge takes the lower or higher of the two stored corners, so the padding still
        // works if southwest and northeast hold swapped values.
        double northeastLat = ((this.latLngBounds.southwest.latitude > this.latLngBounds.northeast.latitude) ?
            this.latLngBounds.southwest :
            this.latLngBounds.northeast).latitude + latRange;
        double southwestLng = ((this.latLngBounds.southwest.longitude < this.latLngBounds.northeast.longitude) ?
            this.latLngBounds.southwest :
            this.latLngBounds.northeast).longitude - lngRange;
        double northeastLng = ((this.latLngBounds.southwest.longitude > this.latLngBounds.northeast.longitude) ?
            this.latLngBounds.southwest :
            this.latLngBounds.northeast).longitude + lngRange;
        // Example: corners (30.0, 120.0) and (31.0, 121.0) give spans of 1.0 and ranges of 0.1, so
        // the test bounds run from (29.9, 119.9) to (31.1, 121.1).
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(new LatLng(southwestLat, southwestLng));
        builder.include(new LatLng(northeastLat, northeastLng));
        return builder.build();
    }

    /**
     * 清除范围外的Marker
     */
    //清除范围外房源的Marker缓存（选中的Marker除外）
    public void clearOutBoundsMarker() {
        // 检查状态
        if (this.latLngBounds == null) {
            return;
        }
        // 判断边界
        synchronized (this.markerCacheMutex) {
            // Markers within the tolerance margin around the view are kept.
            LatLngBounds testBounds = getTestBounds();
            // Unlike shrinkMarkerCache, this pass has no count limit and uses the padded bounds,
            // so markers just outside the view survive.
            Iterator<Map.Entry<String, Marker>> entryIte = this.markerCache
                .entrySet().iterator();
            // 遍历缓存集合
            while (entryIte.hasNext()) {
                Map.Entry<String, Marker> entry = entryIte.next();
                Marker marker = entry.getValue();
                //综合浏览需要聚焦的Marker不能被移除
                if (this.focusedMarker != null && marker.equals(this.focusedMarker)) {
                    // Only focusedMarker is spared; browsedMarker gets no such protection.
                    continue;
                }
                // Each non-focused marker is read as MapAreaHouseData, so this pass expects a map
                // of house or zone markers; clearMetroOutBoundsMarker handles station markers.
                MapAreaHouseData mapAreaHouseData=getMarkerInfo(marker);
                LatLng housePosition = new LatLng(
                    mapAreaHouseData.getLatitude(), mapAreaHouseData.getLongitude());
                // 判断位置是否超出边界
                if (!testBounds.contains(housePosition)) {
                    // Both the map overlay and the cache entry go, and the entry is removed
                    // through the iterator to keep the scan valid.
                    this.removeMarker(marker);
                    entryIte.remove();
                }
            }
        }
    }

    /**
     * 清除范围外的地铁站Marker
     */
    //清除范围外地铁站的Marker缓存（选中的Marker除外）
    public void clearMetroOutBoundsMarker() {
        // 检查状态
        if (this.latLngBounds == null) {
            return;
        }
        // 判断边界
        synchronized (this.markerCacheMutex) {
            // Markers within the tolerance margin around the view are kept.
            LatLngBounds testBounds = getTestBounds();
            // Same pass as clearOutBoundsMarker, but it reads each marker as TrafficStationData.
            Iterator<Map.Entry<String, Marker>> entryIte = this.markerCache
                .entrySet().iterator();
            // 遍历缓存集合
            while (entryIte.hasNext()) {
                Map.Entry<String, Marker> entry = entryIte.next();
                Marker marker = entry.getValue();
                //综合浏览需要聚焦的Marker不能被移除
                if (this.focusedMarker != null && marker.equals(this.focusedMarker)) {
                    continue;
                }
                TrafficStationData trafficStationData=(TrafficStationData) getStationMarkerInfo(marker);
                LatLng housePosition = new LatLng(
                    trafficStationData.getLatitude(), trafficStationData.getLongitude());
                // 判断位置是否超出边界
                if (!testBounds.contains(housePosition)) {
                    this.removeMarker(marker);
                    entryIte.remove();
                }
            }
        }
    }

    /**
     * 清除所有Marker
     */
    public void clearAllMarker() {
        synchronized (this.markerCacheMutex) {
            // Every cached marker is handed to removeMarker, and the focused marker is not spared
            // here.
            Iterator<Marker> markerIte = this.markerCache.values().iterator();
            while (markerIte.hasNext()) {
                Marker marker = markerIte.next();
                this.removeMarker(marker);
            }
            // Entries are dropped even when removeMarker returned early for a missing or recycled
            // bitmap.
            this.markerCache.clear();
        }
    }

    /**
     * 清除所有HOUSE简略信息
     */
    public void clearAllHouseSummary() {
        // Zone and district summaries are left in place.
        this.houseSummaryCache.clear();
    }

    /**
     * 清除所有Marker（包括地铁站）和HOUSE简略信息
     */
    public void clearAll() {
        // Zone and district summary queues are not cleared, and the view bounds and focused marker
        // stay set.
        this.clearAllMarker();
        this.clearAllHouseSummary();
    }

    /**
     * 设置Marker信息
     *
     * @param marker           Marker
     * @param houseSummaryData 设置在Marker上的地图数据模型
     */
    public void setMarkerInfo(Marker marker, MapAreaHouseData houseSummaryData) {
        // Uses the same "info" key as station data, so a marker holds one kind of data or the
        // other, never both.
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", houseSummaryData);
        marker.setExtraInfo(bundle);
    }

    /**
     * 获取Marker信息
     *  @param marker 查询的Marker
     */

    public MapAreaHouseData getMarkerInfo(Marker marker) {
        MapAreaHouseData info = null;
        Bundle bundle = marker.getExtraInfo();

        // A marker without extra info gives null instead of a Bundle lookup.
        if (bundle != null) {
            info = (MapAreaHouseData) bundle
                .getSerializable("info");
        }
        // Returns null when the Bundle has no "info" entry.
        return (info instanceof MapAreaHouseData) ? info : null;
    }

    /**
     * 获取视图边界
     */
    public LatLngBounds getLatLngBounds() {
        return this.latLngBounds;
    }

    /**
     * 设置视图边界
     */
    public void setLatLngBounds(LatLngBounds latLngBounds) {
        // 容差比较
        if (this.latLngBounds == null || latLngBounds == null) {
            // A null on either side is assigned directly, so passing null clears the view and the
            // first non-null bounds are always taken.
            this.latLngBounds = latLngBounds;
            return;
        }
        double latLngSouthwestDistance = DistanceUtil.getDistance(
            this.latLngBounds.southwest, latLngBounds.southwest);
        double latLngNortheastDistance = DistanceUtil.getDistance(
            this.latLngBounds.northeast, latLngBounds.northeast);
        // 位置更新
        if (latLngSouthwestDistance >= this.boundsDistanceTolerance
            || latLngNortheastDistance >= this.boundsDistanceTolerance) {
            // Example: with tolerance 50, corner moves of 30 and 40 keep the old bounds, while a
            // move of 50 or more on either corner replaces them. Small pans therefore leave
            // eviction and the in-bounds queries on the older view.
            this.latLngBounds = latLngBounds;
        }
    }

    public Marker getFocusedMarker() {
        return focusedMarker;
    }

    public void setFocusedMarker(Marker marker) {
        // Setting null removes the protection in the out-of-bounds clears.
        this.focusedMarker = marker;
    }

    public Marker getBrowsedMarker() {
        return browsedMarker;
    }

    public void setBrowsedMarker(Marker marker) {
        this.browsedMarker = marker;
    }
}
