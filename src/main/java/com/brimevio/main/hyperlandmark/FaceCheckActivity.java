/*
 * Runs one face check on the camera. The camera opens once the preview surface exists and is
 * released on failure, when the surface goes, once a frame passes, and on destroy. Each frame
 * updates the tip; the first that passes sets verifying before its photo goes off, and the
 * service's answer goes straight to finishWith.
 */
package com.brimevio.main.hyperlandmark;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.brimevio.main.hyperlandmark.jni.Face;
import com.brimevio.main.hyperlandmark.jni.FaceTracking;
import com.brivono.liveness.motion.FaceIdentityService;
import com.zentadex.erp.R;

/**
 * The face check: the front camera's preview frames go through the landmark tracker into the
 * liveness test (open the mouth); the frame that passes it becomes the photo that goes with the
 * person (extras uuid, name, phone, idCardNo) to the face identity service. The screen ends with
 * RESULT_OK and the extras resultCode and message.
 */
public class FaceCheckActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /** The code that the screen answers when the camera can't be opened. */
    public static final String CODE_CAMERA_FAILED = "2003";

    private final FaceTracking faceTracking = new FaceTracking();
    private Camera camera;
    private TextView tipView;
    /**
     * Set once and never cleared, so only one photo is ever sent.
     */
    private boolean verifying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.face_activity_check);
        tipView = findViewById(R.id.face_tip);
        tipView.setText(R.string.face_tip_find_face);
        ((SurfaceView) findViewById(R.id.face_preview)).getHolder().addCallback(this);
        // Done in onCreate, before any frame can reach onPreviewFrame, since the camera opens only
        // in surfaceCreated.
        zHyUtils.init();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open(frontCameraId());
            camera.setPreviewDisplay(holder);
            // Turns only the on-screen preview; the frame bytes keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // Any failure releases what was opened and ends the screen with the camera code.
            releaseCamera();
            finishWith(CODE_CAMERA_FAILED, getString(R.string.face_camera_failed));
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (verifying) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        Face face = faceTracking.update(data, size.width, size.height);
        if (face == null) {
            tipView.setText(R.string.face_tip_find_face);
            return;
        }
        zHyUtils.startTest(face);
        if (!zHyUtils.isTestAllOk) {
            tipView.setText(R.string.face_tip_open_mouth);
            return;
        }
        // From here every later frame returns at once.
        verifying = true;
        tipView.setText(R.string.face_tip_verifying);
        String photo = zHyUtils.bitmapToBase64(zHyUtils.takePhotoBytesToImageFile(data, camera));
        // The camera is let go before the service call, so no frames arrive while it waits.
        releaseCamera();
        Intent intent = getIntent();
        // finishWith takes the service's code and message, so the screen ends with whatever it
        // answers.
        FaceIdentityService.verify(photo, intent.getStringExtra("uuid"), intent.getStringExtra("name"),
                intent.getStringExtra("phone"), intent.getStringExtra("idCardNo"), this::finishWith);
    }

    @Override
    protected void onDestroy() {
        // Also reached after the surface or a passing frame already released it; the null check
        // makes the second call do nothing.
        releaseCamera();
        super.onDestroy();
    }

    private void finishWith(String code, String message) {
        // The result is always RESULT_OK; callers tell outcomes apart by resultCode.
        setResult(RESULT_OK, new Intent().putExtra("resultCode", code).putExtra("message", message));
        finish();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared first, so no frame is delivered to a stopping camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** The front camera, else the first one. */
    private static int frontCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        // With no front camera, index 0 is opened whichever way it faces.
        return 0;
    }
}
