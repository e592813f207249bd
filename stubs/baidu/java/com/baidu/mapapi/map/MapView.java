// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView (the SDK's renderer is not served
// here): a plain FrameLayout, usable in layouts, that holds a BaiduMap and draws no tiles, logo or
// controls. The map counts as loaded (OnMapLoadedCallback) when the view is first laid out with a
// size; its visible bounds come from the view's size. onDestroy releases the map's overlays and
// listeners. It also gives BitmapDescriptorFactory the application context that fromResource needs.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private boolean laidOut;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BitmapDescriptorFactory.context = context.getApplicationContext();
    }

    public BaiduMap getMap() {
        return map;
    }

    /** No scale control is drawn. */
    public void showScaleControl(boolean show) {
    }

    /** No zoom controls are drawn; performZoom on the map plays a user's zoom. */
    public void showZoomControls(boolean show) {
    }

    /** Nothing is drawn, so there is no rendering to resume. */
    public void onResume() {
    }

    /** Nothing is drawn, so there is no rendering to pause. */
    public void onPause() {
    }

    /** The map's resources go, as in the SDK: its overlays, info window and listeners. */
    public void onDestroy() {
        map.release();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!laidOut && w > 0 && h > 0) {
            laidOut = true;
            map.loaded();
        }
    }
}
