package io.flutter.plugins.webview;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the app's web view for Dart with the engine.
 */
public class WebViewRegister {

    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
