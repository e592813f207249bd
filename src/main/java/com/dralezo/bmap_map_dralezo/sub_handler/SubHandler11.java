package com.dralezo.bmap_map_dralezo.sub_handler;

import com.dralezo.bmap_map_dralezo.BmapMapDralezoPlugin;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.Map;

/**
 * Makes the handlers of the Baidu search classes, SubHandler11$1. This class holds no anonymous
 * class, since javac would name the first one SubHandler11$1 too.
 */
public final class SubHandler11 {

    private SubHandler11() {
    }

    public static Map<String, BmapMapDralezoPlugin.Handler> getSubHandler(BinaryMessenger messenger) {
        return new SubHandler11$1(messenger);
    }
}
