// Stand-in for Flutter's io.flutter.plugin.common.EventChannel: the app only creates it and sets
// no stream handler, so no events flow.
package io.flutter.plugin.common;

public final class EventChannel {

    public EventChannel(BinaryMessenger messenger, String name) {
    }
}
