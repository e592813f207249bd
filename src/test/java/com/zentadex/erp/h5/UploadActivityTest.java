/*
 * Follows an upload page from Dart's gotoH5WebView call through one bridge round trip. The page's
 * bridge message becomes an h5Call into Dart. Dart's reply goes back to the page as a javascript:
 * URL keyed by the message's callbackId.
 */
package com.zentadex.erp.h5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.zentadex.erp.DartResult;
import com.zentadex.erp.MainActivity;
import com.zentadex.erp.R;

import io.flutter.embedding.engine.dart.DartExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UploadActivityTest {

    @Test
    public void gotoH5WebViewOpensThePageWhoseBridgeCallsDart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DartExecutor dart = main.getFlutterEngine().getDartExecutor();
        List<String> toDart = new ArrayList<>();
        // Fake Dart records each call and answers it with {uploaded: true}.
        dart.setDartSide((channel, call, callback) -> {
            toDart.add(channel + " " + call.method + " " + call.arguments);
            callback.success(Collections.singletonMap("uploaded", true));
        });
        Map<String, Object> args = new HashMap<>();
        args.put("url", "https://h5.example.com/upload.html");
        args.put("title", "上传证件");
        DartResult result = new DartResult();
        dart.callNative("com.flutter.dev.common/MethodChannel", "gotoH5WebView", args, result);
        // The open call is answered with an empty string.
        assertEquals("", result.value);

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(UploadActivity.class.getName(), started.getComponent().getClassName());
        UploadActivity page = Robolectric.buildActivity(UploadActivity.class, started).setup().get();
        assertEquals("上传证件", ((TextView) page.findViewById(R.id.actionbar_title)).getText().toString());
        WebView web = page.findViewById(R.id.activity_base_common_web_view);
        assertEquals("https://h5.example.com/upload.html", web.getUrl());

        // callbackId cb_0 asks for a reply, which comes back as responseId cb_0.
        String message = "{\"handlerName\":\"uploadImage\",\"data\":\"front\",\"callbackId\":\"cb_0\"}";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "yy://message/" + Uri.encode(message));
        // Only the data string "front" reaches Dart, on the h5_call channel.
        assertEquals(Collections.singletonList("com.ccb.gongzu.h5_call h5Call front"), toDart);
        // Dart's map is serialized to {"uploaded":true}, and that text becomes the responseData
        // string inside the response JSON. The whole JSON is then quoted as a JavaScript string
        // literal, so each layer adds another level of backslashes.
        assertEquals("javascript:WebViewJavascriptBridge._handleMessageFromNative("
                + "\"{\\\"responseId\\\":\\\"cb_0\\\",\\\"responseData\\\":\\\"{\\\\\\\"uploaded\\\\\\\":true}\\\"}\");",
                shadowOf(web).getLastLoadedUrl());
    }
}
