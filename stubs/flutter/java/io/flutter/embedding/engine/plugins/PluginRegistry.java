// Stand-in for Flutter's io.flutter.embedding.engine.plugins.PluginRegistry: an engine's plugins.
// As in Flutter, a plugin is attached when added, and a second plugin of the same class is ignored.
package io.flutter.embedding.engine.plugins;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.HashMap;
import java.util.Map;

public final class PluginRegistry {
    private final Map<Class<?>, FlutterPlugin> plugins = new HashMap<>();
    private final BinaryMessenger messenger;

    public PluginRegistry(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    public void add(FlutterPlugin plugin) {
        if (plugins.putIfAbsent(plugin.getClass(), plugin) == null) {
            plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(messenger));
        }
    }
}
