// Stand-in for Flutter's io.flutter.plugin.common.MethodCall: a method name and its arguments as
// Flutter's standard codec gives them (Integer, Double, String, Boolean, ArrayList, HashMap).
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The value of a key of a map argument, or null. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        return arguments instanceof Map ? (T) ((Map<?, ?>) arguments).get(key) : null;
    }
}
