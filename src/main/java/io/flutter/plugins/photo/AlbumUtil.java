/*
 * Checks the permission to read the album through PhotoUtil under its own request code, 103, so
 * its answer can't be taken by the camera request's callback.
 */
package io.flutter.plugins.photo;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

/**
 * The album permission that Dart asks about.
 */
public class AlbumUtil {
    private static final int REQUEST_CODE = 103;

    public static void checkAlbumPermission(Activity activity, String tip, PhotoUtil.PermissionCallback callback) {
        // API 33 and up reads images with READ_MEDIA_IMAGES; older versions need
        // READ_EXTERNAL_STORAGE.
        PhotoUtil.check(activity, Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_CODE, callback);
    }

    public static void onRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PhotoUtil.answer(REQUEST_CODE, requestCode, grantResults);
    }
}
