/*
 * Forwards both geocoding callbacks to Dart, handing callDart the messenger, a key made of the
 * listener interface name plus the callback name, and the SDK result. It keeps only the messenger
 * given at construction, so each callback is one stateless forward.
 */
package com.dralezo.bmap_map_dralezo.sub_handler;

import static com.dralezo.bmap_map_dralezo.BmapMapDralezoPlugin.callDart;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * The listener that GeoCoder::setOnGetGeoCodeResultListener sets: sends each result to Dart by its
 * id, under the listener's "class::method" key.
 */
final class GeoCoderResultListener implements OnGetGeoCoderResultListener {
    /**
     * Ends in "::" so that appending a callback name yields the full key the Dart side matches on.
     */
    private static final String LISTENER = "com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener::";
    private final BinaryMessenger messenger;

    GeoCoderResultListener(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        callDart(messenger, LISTENER + "onGetGeoCodeResult", result);
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        callDart(messenger, LISTENER + "onGetReverseGeoCodeResult", result);
    }
}
