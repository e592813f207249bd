package io.flutter.plugins;

import com.dralezo.bmap_map_dralezo.BmapMapDralezoPlugin;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the app's Flutter plugins with the engine.
 */
public final class GeneratedPluginRegistrant {

    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new BmapMapDralezoPlugin());
    }
}
