/*
 * Calls utility methods on MainActivity's common channel and checks what each one answers or sets
 * off: DES encoding, the app environment, exception reporting, payment SDK start-up and the nearby
 * map screen. Each call must be answered exactly once, with either a value or an error code.
 */
package com.zentadex.erp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.brivelin.map.ui.MapNearbyActivity;

import com.brivono.face_demo.AppEnvironment;
import com.ccb.ccbnetpay.platform.CCBWXPayAPI;
import com.zentadex.erp.AppApplication;
import com.zentadex.erp.DartResult;
import com.zentadex.erp.MainActivity;

import io.flutter.embedding.engine.dart.DartExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FlutterChannelUtilsTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets its own main screen and
     * engine.
     */
    private final DartExecutor dart = Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine().getDartExecutor();

    /**
     * Arguments come as key, value pairs, e.g. ("key", "gz2020ky", "data", "13800138000"); an odd
     * count would run past the array.
     */
    private DartResult call(String method, String... keysAndValues) {
        Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            args.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        DartResult result = new DartResult();
        dart.callNative("com.flutter.dev.common/MethodChannel", method, args, result);
        assertEquals(1, result.replies);
        return result;
    }

    @Test
    public void encodeByDESToolAnswersTheCipherTextOrAnErrorForABadKey() {
        assertEquals("+uRwW7DbQZV57s9+q1di4A==", call("encodeByDESTool", "key", "gz2020ky", "data", "13800138000").value);
        // The 5-character key is refused with error code "DES", while the 8-character one
        // encrypts.
        assertEquals("DES", call("encodeByDESTool", "key", "short", "data", "13800138000").errorCode);
    }

    @Test
    public void setAppEnvironmentSetsItByNameAndRefusesAnUnknownOne() {
        // A name the channel does not know is refused with code "error"; a known name sets the
        // static environment.
        assertEquals("error", call("setAppEnvironment", "environment", "UAT").errorCode);
        call("setAppEnvironment", "environment", "PROD");
        assertEquals(AppEnvironment.PROD, AppApplication.APP_ENVIRONMENT);
    }

    @Test
    public void postExceptionReportsItToBugly() throws InterruptedException {
        call("postException", "exception", "FormatException: bad id", "stack", "#0 main (package:app/main.dart:10:3)");
        // The report reaches the log later, so the test polls every 50 ms for up to 10 s
        // (10_000_000_000 ns).
        long end = System.nanoTime() + 10_000_000_000L;
        boolean recorded = false;
        while (!recorded && System.nanoTime() < end) {
            recorded = ShadowLog.getLogsForTag("CrashReport").stream()
                    .anyMatch(log -> log.msg.contains("java.lang.Throwable: FormatException: bad id\n#0 main"));
            Thread.sleep(50);
        }
        assertTrue(recorded);
    }

    @Test
    public void initSdkStartsThePaymentSdk() {
        call("initSdk");
        // initSdk leaves "APPID" as the payment API's appId.
        assertEquals("APPID", ReflectionHelpers.getField(CCBWXPayAPI.getInstance(), "appId"));
    }

    @Test
    public void gotoMapNearbyOpensTheNearbyMapOnTheCallsPlaceAndCategory() {
        Map<String, Object> args = new HashMap<>();
        args.put("latitude", 31.2366);
        // The key is spelled longtitude both in the call and in the started intent's extras.
        args.put("longtitude", 121.4806);
        args.put("address", "人民广场");
        args.put("keyword", "地铁");
        DartResult result = new DartResult();
        dart.callNative("com.flutter.dev.common/MethodChannel", "gotoMapNearby", args, result);
        assertEquals(1, result.replies);
        // The intent is read from the application's record of started activities.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MapNearbyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(31.2366, intent.getDoubleExtra("latitude", 0), 0);
        assertEquals(121.4806, intent.getDoubleExtra("longtitude", 0), 0);
        assertEquals("人民广场", intent.getStringExtra("address"));
        assertEquals("地铁", intent.getStringExtra("keyword"));
    }
}
