package io.flutter.plugins.Map;

import android.app.Activity;

/**
 * The location settings page and permissions.
 */
public class LocationUtils {

    public static void toOpenGPSPage(Activity activity) {
        throw new UnsupportedOperationException("not implemented");
    }

    public static void requestPermission(Activity activity) {
        throw new UnsupportedOperationException("not implemented");
    }

    public static void onRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
