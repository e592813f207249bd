// Stand-in for Flutter's io.flutter.plugin.common.MessageCodec: names how values are encoded
// between Dart and the app; the stand-in passes them in process, so it encodes nothing.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
