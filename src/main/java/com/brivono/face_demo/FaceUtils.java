package com.brivono.face_demo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.brimevio.main.hyperlandmark.FaceCheckActivity;
import com.zentadex.erp.R;

/**
 * Runs the face check once the camera permission has been answered.
 */
public class FaceUtils {
    /** The request code of the camera permission that the face check asks for. */
    public static final int REQUEST_CODE = 104;
    public static final String CODE_PERMISSION_DENIED = "2001";
    public static final String CODE_CANCELED = "2002";

    public interface FaceResultCallback {
        void onResult(String code, String message);
    }

    /**
     * For the camera permission's answer: when granted, runs the face check screen for the person
     * and reports its code and message; when denied, reports CODE_PERMISSION_DENIED. Other
     * requests' answers are not the face check's.
     */
    public static void onRequestPermissionsResult(Activity activity, AppEnvironment environment, int requestCode,
                                                  String[] permissions, int[] grantResults, String uuid, String name,
                                                  String phone, String idCardNo, FaceResultCallback callback) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            callback.onResult(CODE_PERMISSION_DENIED, activity.getString(R.string.face_permission_denied));
            return;
        }
        Intent intent = new Intent(activity, FaceCheckActivity.class)
                .putExtra("uuid", uuid).putExtra("name", name).putExtra("phone", phone).putExtra("idCardNo", idCardNo);
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("face_check",
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    Intent data = result.getData();
                    if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                        callback.onResult(data.getStringExtra("resultCode"), data.getStringExtra("message"));
                    } else {
                        callback.onResult(CODE_CANCELED, activity.getString(R.string.face_canceled));
                    }
                });
        launcher[0].launch(intent);
    }
}
