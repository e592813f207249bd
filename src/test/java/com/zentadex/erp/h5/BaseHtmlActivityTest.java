/*
 * Tests the H5 page that Dart opens through the common channel. The page's web view client handles
 * bridge messages and a list of intercepted URLs. Its back key and action-bar back step through
 * the web history. Each test builds the main screen and sends the open call. It then builds the
 * started page from the intent the main screen fired. Calls the page makes back into Dart are
 * recorded as strings in toDart.
 */
package com.zentadex.erp.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.KeyEvent;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BaseHtmlActivityTest {
    /**
     * Channel, method and arguments of each call into Dart, joined by spaces.
     */
    private final List<String> toDart = new ArrayList<>();
    private WebView web;

    /** Dart opens an H5 page through MainActivity's common channel; Android starts it. */
    private BaseHtmlActivity open(String method, String url) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DartExecutor dart = main.getFlutterEngine().getDartExecutor();
        dart.setDartSide((channel, call, callback) -> toDart.add(channel + " " + call.method + " " + call.arguments));
        Map<String, Object> args = new HashMap<>();
        args.put("url", url);
        // URLs the page hands to Dart instead of loading; a later test reaches this one with a
        // query string added.
        args.put("intercept_url", new ArrayList<>(Arrays.asList("https://h5.example.com/done")));
        DartResult result = new DartResult();
        dart.callNative("com.flutter.dev.common/MethodChannel", method, args, result);
        // Opening the page answers Dart at once.
        assertEquals(1, result.replies);
        BaseHtmlActivity page = Robolectric.buildActivity(BaseHtmlActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        web = page.findViewById(R.id.activity_base_common_web_view);
        assertEquals(url, web.getUrl());
        return page;
    }

    /** The page goes to a URL (a link, or its bridge script), as a web view hands it to its client. */
    private void pageGoesTo(String url) {
        // False from the client means it did not take the URL, so the web view loads it as usual.
        if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url)) {
            web.loadUrl(url);
        }
    }

    private static String bridgeMessage(String handler, String data) {
        return "yy://message/" + Uri.encode("{\"handlerName\":\"" + handler + "\",\"data\":\"" + data.replace("\"", "\\\"") + "\"}");
    }

    @Test
    public void registerPageShowsItsTitleAndClosesWhenTheBridgeSaysCodeZero() {
        BaseHtmlActivity page = open("gotoRegisterView", "https://h5.example.com/register.html");
        assertEquals("用户注册", ((TextView) page.findViewById(R.id.actionbar_title)).getText().toString());

        // With no code, the page shows its own failure text. A nonzero code shows errMsg and keeps
        // the page open; code "0" shows errMsg and finishes.
        pageGoesTo(bridgeMessage("registerResponse", "{\"errMsg\":\"x\"}"));
        assertEquals("注册失败", ShadowToast.getTextOfLatestToast());
        pageGoesTo(bridgeMessage("registerResponse", "{\"code\":\"1\",\"errMsg\":\"手机号已注册\"}"));
        assertEquals("手机号已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        pageGoesTo(bridgeMessage("registerResponse", "{\"code\":\"0\",\"errMsg\":\"注册成功\"}"));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void backGoesBackInThePageAndAnInterceptedUrlGoesToDart() {
        BaseHtmlActivity page = open("gotoForgetPasswordPage", "https://h5.example.com/reset.html");
        // Each loaded page is pushed onto the shadow web view's history so that going back has
        // entries to step through.
        shadowOf(web).pushEntryToHistory("https://h5.example.com/reset.html");
        pageGoesTo("https://h5.example.com/reset-2.html");
        shadowOf(web).pushEntryToHistory("https://h5.example.com/reset-2.html");
        pageGoesTo("https://h5.example.com/reset-3.html");
        shadowOf(web).pushEntryToHistory("https://h5.example.com/reset-3.html");

        // With history left, back returns to the previous page instead of closing the screen.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("https://h5.example.com/reset-2.html", web.getUrl());
        assertFalse(page.isFinishing());
        page.findViewById(R.id.actionbar_back).performClick();
        assertEquals("https://h5.example.com/reset.html", web.getUrl());
        assertFalse(page.isFinishing());

        // The intercepted URL, query included, is the only call into Dart, and the page closes
        // after it.
        pageGoesTo("https://h5.example.com/done?token=42");
        assertEquals(Arrays.asList("com.ccb.gongzu.android_invoke_flutter handlerInterceptUrl https://h5.example.com/done?token=42"), toDart);
        assertTrue(page.isFinishing());
    }
}
