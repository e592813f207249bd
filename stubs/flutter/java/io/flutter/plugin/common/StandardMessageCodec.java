// Stand-in for Flutter's io.flutter.plugin.common.StandardMessageCodec: the standard codec, which
// the stand-in needs only by name (values pass in process as the codec would give them).
package io.flutter.plugin.common;

public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
