// Stand-in for Flutter's io.flutter.plugin.platform.PlatformViewFactory: makes the platform views
// of one view type when Dart creates them, from Dart's creation params.
package io.flutter.plugin.platform;

import android.content.Context;

import io.flutter.plugin.common.MessageCodec;

public abstract class PlatformViewFactory {

    /** The codec would decode the creation params; in the stand-in they come decoded already. */
    public PlatformViewFactory(MessageCodec<Object> createArgsCodec) {
    }

    public abstract PlatformView create(Context context, int viewId, Object args);
}
