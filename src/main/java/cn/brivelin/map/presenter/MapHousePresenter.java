package cn.brivelin.map.presenter;

import android.content.Context;

import cn.brivelin.map.data.MarkerCache;

/**
 * A house map's presenter, beside the screen's marker cache.
 */
public class MapHousePresenter<V> extends MapPresenter<V> {
    protected MarkerCache markerCache;

    public MapHousePresenter(Context context, MarkerCache markerCache) {
        super(context);
        this.markerCache = markerCache;
    }
}
