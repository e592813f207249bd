/*
 * Checks the photo and album calls on the common PermissionChannel. A call made while the
 * permission is missing leaves its reply pending and requests that permission. The activity's
 * permission-result callback then answers the pending call. The check helper does not idle the
 * looper, so any reply seen comes synchronously, either from the call itself or from
 * onRequestPermissionsResult. The album test shows that a result for a different request code
 * leaves a pending call unanswered.
 */
package io.flutter.plugins.photo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.zentadex.erp.DartResult;
import com.zentadex.erp.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionChannelTest {
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private DartResult check(String method) {
        DartResult result = new DartResult();
        main.getFlutterEngine().getDartExecutor().callNative("com.flutter.dev.common/PermissionChannel", method, null, result);
        return result;
    }

    @Test
    public void photoPermissionIsAskedForThenAnsweredAtOnceOnceGranted() {
        DartResult first = check("checkPhotoPermission");
        // No reply yet: a fresh Robolectric application starts without the camera permission, so
        // the call asks for it instead.
        assertEquals(0, first.replies);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);

        // The permission is granted in the shadow application before the result is delivered. A
        // later check can then find it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(true, first.value);
        // A second call is answered true at once, with no new request.
        assertEquals(true, check("checkPhotoPermission").value);
    }

    @Test
    public void albumPermissionDeniedAnswersFalseOnlyToItsOwnRequest() {
        DartResult result = check("checkAlbumPermission");
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, asked.requestedPermissions);

        // A result for request code 101 with a location permission doesn't match the album
        // request, so the pending reply stays unanswered.
        main.onRequestPermissionsResult(101, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(0, result.replies);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(1, result.replies);
        // A denial answers the pending call with false.
        assertEquals(false, result.value);
    }
}
