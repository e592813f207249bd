// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap (the SDK's renderer is not served
// here; no tiles are drawn). It keeps the map's status (target and zoom; the visible bounds come
// from the MapView's size and the zoom, see Projection), its overlays in drawing order, the info
// window shown and the listeners, and calls them as the SDK does:
// - every status change, by the code (setMapStatus, animateMapStatus) or by a played user zoom,
//   takes effect at once (getMapStatus gives it) and is reported later on the main thread to the
//   OnMapStatusChangeListener set by then: onMapStatusChangeStart (both forms, with the status
//   before the change), onMapStatusChange, then onMapStatusChangeFinish (with the new status);
// - OnMapLoadedCallback.onMapLoaded, later on the main thread, once the MapView is first laid out.
//
// Added for tests and the start to play a user (not in the SDK):
// - performMarkerClick(Marker): a tap on a marker that is on this map; the marker click listeners
//   are called in the order they were set until one returns true, which is returned.
// - performMapClick(LatLng): a tap on the map at a place: OnMapClickListener.onMapClick.
// - performZoom(float): a pinch to a zoom level around the current target.
// - getMarkers(): the markers on the map, bottom to top, to find the one to tap (by position or
//   extra info); getInfoWindow(): the info window shown, or null; getLocationData(): the last
//   MyLocationData set.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class BaiduMap {
    private static final float MIN_ZOOM = 4;
    private static final float MAX_ZOOM = 21;
    /** The reasons that onMapStatusChangeStart gives: a user's gesture, an update by the code. */
    private static final int REASON_GESTURE = 1;
    private static final int REASON_DEVELOPER_ANIMATION = 3;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<Overlay> overlays = new ArrayList<>();
    private final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private LatLng target = new LatLng(39.915, 116.404);
    private float zoom = 12;
    private MyLocationData locationData;
    private InfoWindow infoWindow;
    private OnMapStatusChangeListener statusListener;
    private OnMapLoadedCallback loadedCallback;
    private OnMapClickListener clickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    /** The location layer is not drawn; the data set below is kept. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** No buildings are drawn. */
    public void setBuildingsEnabled(boolean enabled) {
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        if (!markerClickListeners.contains(listener)) {
            markerClickListeners.add(listener);
        }
    }

    public void removeMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListeners.remove(listener);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        infoWindow = null;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public Projection getProjection() {
        int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        int height = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
        return new Projection(target, zoom, width, height, view.getResources().getDisplayMetrics().density);
    }

    public MapStatus getMapStatus() {
        Projection projection = getProjection();
        return new MapStatus(target, zoom, projection.bounds(),
                new Point(projection.width / 2, projection.height / 2));
    }

    public void setMapStatus(MapStatusUpdate update) {
        change(update, REASON_DEVELOPER_ANIMATION);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        change(update, REASON_DEVELOPER_ANIMATION);
    }

    public void performZoom(float zoom) {
        change(MapStatusUpdateFactory.newLatLngZoom(target, zoom), REASON_GESTURE);
    }

    public boolean performMarkerClick(Marker marker) {
        if (marker.map != this) {
            return false;
        }
        for (OnMarkerClickListener listener : new ArrayList<>(markerClickListeners)) {
            if (listener.onMarkerClick(marker)) {
                return true;
            }
        }
        return false;
    }

    public void performMapClick(LatLng point) {
        if (clickListener != null) {
            clickListener.onMapClick(point);
        }
    }

    public List<Marker> getMarkers() {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        markers.sort(Comparator.comparingInt(Overlay::getZIndex));
        return markers;
    }

    /** What MapView.onDestroy releases: the overlays, the info window and the listeners. */
    void release() {
        clear();
        markerClickListeners.clear();
        statusListener = null;
        loadedCallback = null;
        clickListener = null;
    }

    void loaded() {
        main.post(() -> {
            if (loadedCallback != null) {
                loadedCallback.onMapLoaded();
            }
        });
    }

    private void change(MapStatusUpdate update, int reason) {
        MapStatus before = getMapStatus();
        MapStatus to = update.change.to(getProjection());
        target = to.target;
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, to.zoom));
        MapStatus after = getMapStatus();
        main.post(() -> {
            OnMapStatusChangeListener listener = statusListener;
            if (listener != null) {
                listener.onMapStatusChangeStart(before);
                listener.onMapStatusChangeStart(before, reason);
                listener.onMapStatusChange(after);
                listener.onMapStatusChangeFinish(after);
            }
        });
    }
}
