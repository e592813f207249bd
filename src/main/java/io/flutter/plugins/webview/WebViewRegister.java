/*
 * Registers a platform-view factory under the type "webview" so Dart can embed a native
 * BridgeWebView with JavaScript on. Each creation builds a new web view, loads the url from its
 * creation params when there is one, and hands it back wrapped as a PlatformView that destroys it
 * on dispose.
 */
package io.flutter.plugins.webview;

import android.content.Context;
import android.view.View;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

/**
 * Registers the app's web view for Dart with the engine: the platform view "webview", a
 * BridgeWebView that loads the url of its creation params.
 */
public class WebViewRegister {

    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlatformViewsController().getRegistry().registerViewFactory("webview",
                new PlatformViewFactory(StandardMessageCodec.INSTANCE) {
                    @Override
                    public PlatformView create(Context context, int viewId, Object args) {
                        BridgeWebView webView = new BridgeWebView(context);
                        webView.getSettings().setJavaScriptEnabled(true);
                        // Params that are not a map, or a map without a url, leave the page blank;
                        // any non-null url is loaded in its string form.
                        Object url = args instanceof Map ? ((Map<?, ?>) args).get("url") : null;
                        if (url != null) {
                            webView.loadUrl(url.toString());
                        }
                        return new PlatformView() {
                            @Override
                            public View getView() {
                                return webView;
                            }

                            @Override
                            public void dispose() {
                                webView.destroy();
                            }
                        };
                    }
                });
    }
}
