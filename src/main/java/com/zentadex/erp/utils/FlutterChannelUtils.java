package com.zentadex.erp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Base64;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brimevio.main.hyperlandmark.FaceCheckActivity;
import com.brivono.face_demo.AppEnvironment;
import com.brivono.face_demo.FaceUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.zentadex.erp.AppApplication;
import com.zentadex.erp.h5.UploadActivity;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The jobs behind the calls that Dart makes on the common channel.
 */
public class FlutterChannelUtils {

    public interface FaceCallback {
        void callback(HashMap<String, String> map);
    }

    public static void gotoUpdateApk(Activity activity, MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }

    public static void ccbLongPay(Activity activity, MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }

    public static void gotoMapNearBy(Activity activity, MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }

    /** Starts the face check for the call's person; its result (request 10087) is MainActivity's to answer. */
    public static void gotoIdCardFaceCheck(Activity activity, MethodCall call, MethodChannel.Result result) {
        Intent intent = new Intent(activity, FaceCheckActivity.class);
        for (String key : new String[]{"uuid", "name", "phone", "idCardNo"}) {
            intent.putExtra(key, call.<String>argument(key));
        }
        activity.startActivityForResult(intent, 10087);
    }

    /**
     * With the camera permission already granted, runs the face check and answers through the
     * callback; else asks for it, and MainActivity's onRequestPermissionsResult answers.
     */
    public static void gotoIdCardFaceCheck_guang_kai(Activity activity, MethodCall call, FaceCallback callback) {
        String[] permissions = {Manifest.permission.CAMERA};
        if (ContextCompat.checkSelfPermission(activity, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, permissions, FaceUtils.REQUEST_CODE);
            return;
        }
        FaceUtils.onRequestPermissionsResult(activity, AppApplication.APP_ENVIRONMENT, FaceUtils.REQUEST_CODE, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED}, call.argument("uuid"), call.argument("name"),
                call.argument("phone"), call.argument("idCardNo"), (code, message) -> {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("resultCode", code);
                    map.put("message", message);
                    callback.callback(map);
                });
    }

    /** Opens the H5 page whose bridge calls go to Dart, with the call's url, title, isShowActionBar and intercept_url. */
    public static void gotoH5WebView(Activity activity, MethodCall call, MethodChannel.Result result) {
        Intent intent = new Intent(activity, UploadActivity.class);
        intent.putExtra("url", call.<String>argument("url"));
        intent.putExtra("title", call.<String>argument("title"));
        Boolean showActionBar = call.argument("isShowActionBar");
        if (showActionBar != null) {
            intent.putExtra("isShowActionBar", showActionBar.booleanValue());
        }
        intent.putStringArrayListExtra("intercept_url", call.<ArrayList<String>>argument("intercept_url"));
        activity.startActivity(intent);
        result.success("");
    }

    /** Starts what the app leaves for Dart to start. */
    public static void initSdk(Activity activity, MethodCall call, MethodChannel.Result result) {
        ((AppApplication) activity.getApplication()).initLibs();
        result.success(null);
    }

    /** Answers the call's data enciphered by DES (ECB, PKCS5 padding) under its key, in Base64. */
    public static void encodeByDESTool(MethodCall call, MethodChannel.Result result) {
        String key = call.argument("key");
        String data = call.argument("data");
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
            result.success(Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP));
        } catch (GeneralSecurityException e) {
            result.error("DES", e.getMessage(), null);
        }
    }

    /** Reports an exception that Dart caught to Bugly, with Dart's stack in its message. */
    public static void postException(MethodCall call, MethodChannel.Result result) {
        String exception = call.argument("exception");
        String stack = call.argument("stack");
        CrashReport.postCatchedException(new Throwable(stack == null ? exception : exception + "\n" + stack));
        result.success(null);
    }

    /** Sets the environment, by its name, that the face check talks to. */
    public static void setAppEnvironment(MethodCall call, MethodChannel.Result result) {
        AppApplication.APP_ENVIRONMENT = AppEnvironment.valueOf(call.<String>argument("environment"));
        result.success(null);
    }
}
