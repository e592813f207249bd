package com.dralezo.bmap_map_dralezo.sub_handler;

import static com.dralezo.bmap_map_dralezo.BmapMapDralezoPlugin.callDart;

import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * The listener that DistrictSearch::setOnDistrictSearchListener sets: sends each result to Dart by
 * its id, under the listener's "class::method" key.
 */
final class SubHandler11$1$3 implements OnGetDistricSearchResultListener {
    private final BinaryMessenger messenger;

    SubHandler11$1$3(SubHandler11$1 handlers, BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    @Override
    public void onGetDistrictResult(DistrictResult result) {
        callDart(messenger, "com.baidu.mapapi.search.district.OnGetDistricSearchResultListener::onGetDistrictResult", result);
    }
}
