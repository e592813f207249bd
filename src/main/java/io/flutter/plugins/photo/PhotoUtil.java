/*
 * Grants or asks for one runtime permission and gives the outcome to a callback, either at once or
 * when the activity passes on the user's answer. check parks the callback by request code and
 * answer takes it back out, so each result must come through onRequestPermissionResult with the
 * matching code before the callback runs.
 */
package io.flutter.plugins.photo;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * The photo permission that Dart asks about.
 */
public class PhotoUtil {
    private static final int REQUEST_CODE = 102;

    /** The callbacks waiting for the user's answer, by request code. */
    private static final Map<Integer, PermissionCallback> waiting = new HashMap<>();

    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    public static void checkPhotoPermission(Activity activity, String tip, PermissionCallback callback) {
        check(activity, Manifest.permission.CAMERA, REQUEST_CODE, callback);
    }

    public static void onRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        answer(REQUEST_CODE, requestCode, grantResults);
    }

    /** Answers at once when the permission is granted; else asks the user and answers later. */
    static void check(Activity activity, String permission, int requestCode, PermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onResult(true);
            return;
        }
        // A second request under the same code replaces the callback still waiting, so only the
        // newest one is answered.
        waiting.put(requestCode, callback);
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    static void answer(int ownCode, int requestCode, int[] grantResults) {
        // Results under another code leave the map alone, and removing the callback means a
        // repeated result is ignored.
        PermissionCallback callback = requestCode == ownCode ? waiting.remove(requestCode) : null;
        if (callback != null) {
            // An empty results array, as for an interrupted request, counts as denied.
            callback.onResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
