// Stand-in for Flutter's io.flutter.plugin.platform.PlatformViewsController: takes Dart's calls on
// the channel flutter/platform_views. "create" {id, viewType, params} makes the view with the
// factory registered for its type and shows it over the Flutter screen (the activity's content);
// "dispose" {id} removes and disposes it.
package io.flutter.plugin.platform;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Only create and dispose are handled; Flutter's other platform-view calls, such as resize or
 * touch, answer not implemented here. Each view fills the activity's content whatever size Dart
 * gives, rather than the size Dart asks.
 */
public class PlatformViewsController {
    private final PlatformViewRegistry registry = new PlatformViewRegistry();
    private final Map<Integer, PlatformView> views = new HashMap<>();

    public PlatformViewsController(Context context, BinaryMessenger messenger) {
        new MethodChannel(messenger, "flutter/platform_views").setMethodCallHandler((call, result) -> {
            Integer id = call.argument("id");
            if ("create".equals(call.method)) {
                PlatformViewFactory factory = registry.factories.get(call.<String>argument("viewType"));
                if (factory == null || views.containsKey(id)) {
                    result.error("error", "can't create view " + id + " of type " + call.argument("viewType"), null);
                    return;
                }
                PlatformView view = factory.create(context, id, call.argument("params"));
                views.put(id, view);
                if (context instanceof Activity) {
                    ((Activity) context).addContentView(view.getView(), new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                result.success(id);
            } else if ("dispose".equals(call.method) && views.containsKey(id)) {
                PlatformView view = views.remove(id);
                if (view.getView().getParent() != null) {
                    ((ViewGroup) view.getView().getParent()).removeView(view.getView());
                }
                view.dispose();
                result.success(null);
            } else {
                result.notImplemented();
            }
        });
    }

    public PlatformViewRegistry getRegistry() {
        return registry;
    }
}
