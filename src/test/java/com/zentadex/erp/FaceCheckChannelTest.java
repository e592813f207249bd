/*
 * Exercises MainActivity's face-check calls end to end. A Dart call starts a check screen for
 * result; the test either runs that screen on fake camera frames or fakes its result. Dart's reply
 * is a map of resultCode and message built from that result. The Dart call stays unanswered until
 * the started screen returns, so tests run the screen first and check replies afterwards. The
 * guang_kai variant first asks for the camera permission, then either answers the refusal or goes
 * on to the check.
 */
package com.zentadex.erp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;

import com.brimevio.main.hyperlandmark.FaceCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FaceCheckChannelTest {
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    /**
     * A new main screen for each test, since JUnit builds a fresh instance per test method.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Sends a face-check call with made-up person details. No reply may come yet, because Dart is
     * answered only when the started screen returns.
     */
    private DartResult call(String method, String name, String idCardNo) {
        Map<String, Object> args = new HashMap<>();
        args.put("uuid", "u-" + name);
        args.put("name", name);
        args.put("phone", "13800138000");
        args.put("idCardNo", idCardNo);
        DartResult result = new DartResult();
        main.getFlutterEngine().getDartExecutor().callNative("com.flutter.dev.common/MethodChannel", method, args, result);
        assertEquals(0, result.replies);
        return result;
    }

    /** Runs the face check of this intent as the device would: its surface, then grey camera frames until it ends. */
    private static Activity check(Intent intent) {
        FaceCheckActivity screen = Robolectric.buildActivity(FaceCheckActivity.class, intent).setup().get();
        SurfaceView surface = screen.findViewById(R.id.face_preview);
        // Fires the surface callbacks by hand so the screen sees its preview surface created.
        shadowOf(surface).getFakeSurfaceHolder().getCallbacks().forEach(c -> c.surfaceCreated(surface.getHolder()));
        // At most 20 rounds keeps the loop bounded if the check never finishes.
        for (int i = 0; i < 20 && !screen.isFinishing(); i++) {
            // Read again on each round, because the field may stay null until the screen has
            // opened the camera.
            Camera camera = ReflectionHelpers.getField(screen, "camera");
            if (camera != null) {
                Camera.Size size = camera.getParameters().getPreviewSize();
                // An NV21 frame needs width × height × 3/2 bytes, e.g. 640 × 480 gives 460800.
                shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
            }
            // Idling runs whatever the frame posted to the main thread, which may finish the
            // screen.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    /** Runs the screen that the main screen started last and hands its result back as Android does. */
    private int runStartedCheck() {
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        Activity screen = check(started.intent);
        // Passes the screen's own result code and data back to main, which then answers Dart.
        shadowOf(main).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return started.requestCode;
    }

    private static Map<String, String> answer(String resultCode, String message) {
        Map<String, String> map = new HashMap<>();
        map.put("resultCode", resultCode);
        map.put("message", message);
        return map;
    }

    @Test
    public void faceCheckAnswersDartOnceWithTheScreensResult() {
        DartResult result = call("gotoIdCardFaceCheckAndroid", "张三", "11010519491231002X");
        // 10087 is the request code the main screen uses for this check.
        assertEquals(10087, runStartedCheck());
        assertEquals(1, result.replies);
        assertEquals(answer("0", "认证通过"), result.value);
    }

    @Test
    public void faceCheckBackedOutAnswersDartAsCancelled() {
        DartResult result = call("gotoIdCardFaceCheckAndroid", "张三", "11010519491231002X");
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // A cancelled result with no data, as when the user backs out of the screen.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, result.replies);
        assertEquals(answer("2002", "人脸识别已取消"), result.value);
    }

    @Test
    public void guangKaiAnswersADeniedCameraPermissionOnce() {
        DartResult result = call("gotoIdCardFaceCheckAndroid_guang_kai", "李四", "11010519491231002X");
        // Asking for the camera permission shows up as a started-for-result request with code 104.
        assertEquals(104, shadowOf(main).getNextStartedActivityForResult().requestCode);
        main.onRequestPermissionsResult(104, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(1, result.replies);
        assertEquals(answer("2001", "未获得相机权限，无法进行人脸识别"), result.value);
    }

    @Test
    public void guangKaiRunsTheCheckOnTheGrantOrAtOnceWhenGranted() {
        DartResult asked = call("gotoIdCardFaceCheckAndroid_guang_kai", "王五", "11010519491231002X");
        // Drops the permission request so the next started-for-result is the check screen.
        shadowOf(main).getNextStartedActivityForResult();
        // Granting in the application lets the check screen open its camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        main.onRequestPermissionsResult(104, CAMERA, new int[]{PackageManager.PERMISSION_GRANTED});
        runStartedCheck();
        assertEquals(1, asked.replies);
        assertEquals(answer("0", "认证通过"), asked.value);

        // Permission is already granted, so the first screen started is the check itself; with
        // this card number it ends with 1002 rather than 0.
        DartResult granted = call("gotoIdCardFaceCheckAndroid_guang_kai", "赵六", "110105194912310021");
        runStartedCheck();
        // A later permission answer, for another request, answers nothing more.
        main.onRequestPermissionsResult(101, CAMERA, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, granted.replies);
        assertEquals("1002", ((Map<?, ?>) granted.value).get("resultCode"));
    }
}
