package io.flutter.plugins.photo;

import android.app.Activity;

/**
 * The album permission that Dart asks about.
 */
public class AlbumUtil {

    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    public static void checkAlbumPermission(Activity activity, String tip, PermissionCallback callback) {
        throw new UnsupportedOperationException("not implemented");
    }

    public static void onRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
