/*
 * Drives the map channel "ccb-gzf/baidumap" through the activity's Flutter engine and checks three
 * things: the location answers, the opening of the location settings, and the permission request
 * with its toasts. The call helper sends a method with no arguments and idles the main looper
 * once. Any reply checked must therefore be produced within that one idle. The tests supply the
 * reported place through the system property named by LocationClient.SETTING. clearPlace removes
 * that property after each test so it can't carry into another.
 */
package io.flutter.plugins.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.baidu.location.LocationClient;
import com.zentadex.erp.DartResult;
import com.zentadex.erp.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LocationChannelTest {
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private DartResult call(String method) {
        DartResult result = new DartResult();
        main.getFlutterEngine().getDartExecutor().callNative("ccb-gzf/baidumap", method, null, result);
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    /**
     * Builds the expected reply. It compares equal to any Map with the same three entries,
     * whatever its class.
     */
    private static Map<String, String> answer(String success, String locationString, String error) {
        Map<String, String> map = new HashMap<>();
        map.put("success", success);
        map.put("locationString", locationString);
        map.put("error", error);
        return map;
    }

    @After
    public void clearPlace() {
        System.clearProperty(LocationClient.SETTING);
    }

    @Test
    public void getLocationAnswersTheCityOnceAndFailsWithNoPlace() {
        // The setting is "latitude,longitude,name"; the expected locationString is the name part.
        System.setProperty(LocationClient.SETTING, "31.23,121.47,上海市");
        DartResult found = call("getLocation");
        assertEquals(answer("1", "上海市", ""), found.value);

        System.clearProperty(LocationClient.SETTING);
        // With the property cleared, the reply carries success "0", locationString "0" and the
        // failure text.
        DartResult none = call("getLocation");
        assertEquals(answer("0", "0", "定位失败"), none.value);
        // The counts are checked after both lookups, so the second lookup is shown not to have
        // answered the first call again.
        assertEquals(1, found.replies);
        assertEquals(1, none.replies);
    }

    @Test
    public void locationSettingsOpenAndPermissionAnswersAreToasted() {
        call("startLocationService");
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        call("requestPermission");
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                asked.requestedPermissions);
        // Grants the fine permission and denies the coarse one.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // The count covers every toast shown in this test. The latest toast carries the denial
        // text.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("权限被拒绝", ShadowToast.getTextOfLatestToast());
    }
}
