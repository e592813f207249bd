package com.dralezo.bmap_map_dralezo.sub_handler;

import com.dralezo.bmap_map_dralezo.BmapMapDralezoPlugin;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.Map;

/**
 * Makes the handlers of the Baidu search classes, SearchHandlers.
 */
public final class SubHandler11 {

    private SubHandler11() {
    }

    public static Map<String, BmapMapDralezoPlugin.Handler> getSubHandler(BinaryMessenger messenger) {
        return new SearchHandlers(messenger);
    }
}
