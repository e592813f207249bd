// Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger (the Flutter engine is not
// available here). Channels pass calls in process, with no codec: a call from Dart reaches the
// handler that the native side set for its channel, a call towards Dart reaches the Dart side that
// the start command or a test plays.
package io.flutter.plugin.common;

public interface BinaryMessenger {

    /** Sets, or clears with null, the native handler of the calls that Dart makes on a channel. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Delivers a call that the native side makes towards Dart on a channel. */
    void invokeDart(String channel, MethodCall call, MethodChannel.Result callback);
}
