package io.flutter.plugins.photo;

import android.app.Activity;

/**
 * The photo permission that Dart asks about.
 */
public class PhotoUtil {

    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    public static void checkPhotoPermission(Activity activity, String tip, PermissionCallback callback) {
        throw new UnsupportedOperationException("not implemented");
    }

    public static void onRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
