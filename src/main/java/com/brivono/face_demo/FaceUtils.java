package com.brivono.face_demo;

import android.app.Activity;

/**
 * Runs the face check once the camera permission has been answered.
 */
public class FaceUtils {

    public interface FaceResultCallback {
        void onResult(String code, String message);
    }

    public static void onRequestPermissionsResult(Activity activity, AppEnvironment environment, int requestCode,
                                                  String[] permissions, int[] grantResults, String uuid, String name,
                                                  String phone, String idCardNo, FaceResultCallback callback) {
        throw new UnsupportedOperationException("not implemented");
    }
}
