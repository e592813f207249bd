package io.flutter.plugins.Map;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

/**
 * The location settings page and permissions.
 */
public class LocationUtils {
    /** MainActivity toasts the answer to each permission of this request. */
    public static final int REQUEST_CODE = 101;

    public static void toOpenGPSPage(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public static void requestPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE);
    }

    /** The answer needs nothing more here: MainActivity shows it. */
    public static void onRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
