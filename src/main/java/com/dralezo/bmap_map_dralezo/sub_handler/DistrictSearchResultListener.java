package com.dralezo.bmap_map_dralezo.sub_handler;

import static com.dralezo.bmap_map_dralezo.BmapMapDralezoPlugin.callDart;

import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * The listener that DistrictSearch::setOnDistrictSearchListener sets: sends each result to Dart by
 * its id, under the listener's "class::method" key.
 */
final class DistrictSearchResultListener implements OnGetDistricSearchResultListener {
    private final BinaryMessenger messenger;

    DistrictSearchResultListener(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    @Override
    public void onGetDistrictResult(DistrictResult result) {
        callDart(messenger, "com.baidu.mapapi.search.district.OnGetDistricSearchResultListener::onGetDistrictResult", result);
    }
}
