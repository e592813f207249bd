/*
 * Checks that a Dart "create" call on flutter/platform_views for viewType "webview" is answered
 * with the requested view id. It also checks that the created BridgeWebView is attached to the
 * activity's content view and loads the url given in params.
 */
package io.flutter.plugins.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zentadex.erp.DartResult;
import com.zentadex.erp.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WebViewRegisterTest {

    @Test
    public void dartCreatesTheRegisteredWebViewOnTheScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Map<String, Object> args = new HashMap<>();
        args.put("id", 3);
        args.put("viewType", "webview");
        args.put("params", Collections.singletonMap("url", "https://h5.example.com/news.html"));
        DartResult result = new DartResult();
        main.getFlutterEngine().getDartExecutor().callNative("flutter/platform_views", "create", args, result);
        // The reply echoes the id sent in the arguments, 3.
        assertEquals(3, result.value);

        ViewGroup content = main.findViewById(android.R.id.content);
        // The newly created view is expected to be the last child added to the content view.
        BridgeWebView view = (BridgeWebView) content.getChildAt(content.getChildCount() - 1);
        assertEquals("https://h5.example.com/news.html", shadowOf(view).getLastLoadedUrl());
    }
}
