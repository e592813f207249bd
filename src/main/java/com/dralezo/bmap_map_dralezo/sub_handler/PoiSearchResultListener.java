/*
 * Forwards each POI search callback to Dart through callDart, with the messenger given at
 * construction and a key made of the listener interface name, "::" and the callback name.
 */
package com.dralezo.bmap_map_dralezo.sub_handler;

import static com.dralezo.bmap_map_dralezo.BmapMapDralezoPlugin.callDart;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * The listener that PoiSearch::setOnGetPoiSearchResultListener sets: sends each result to Dart by
 * its id, under the listener's "class::method" key.
 */
final class PoiSearchResultListener implements OnGetPoiSearchResultListener {
    /**
     * Shared prefix; each callback appends its own name, and the result must match what the Dart
     * side listens for.
     */
    private static final String LISTENER = "com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener::";
    private final BinaryMessenger messenger;

    PoiSearchResultListener(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        callDart(messenger, LISTENER + "onGetPoiResult", result);
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
        callDart(messenger, LISTENER + "onGetPoiDetailResult", result);
    }

    /**
     * This overload uses the same "onGetPoiDetailResult" key as the PoiDetailResult overload
     * above, so Dart can tell the two apart only by the object it receives.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult result) {
        callDart(messenger, LISTENER + "onGetPoiDetailResult", result);
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult result) {
        callDart(messenger, LISTENER + "onGetPoiIndoorResult", result);
    }
}
