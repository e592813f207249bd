package com.zentadex.erp.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.brivono.face_demo.AppEnvironment;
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

    public static void gotoIdCardFaceCheck(Activity activity, MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }

    public static void gotoIdCardFaceCheck_guang_kai(Activity activity, MethodCall call, FaceCallback callback) {
        throw new UnsupportedOperationException("not implemented");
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
