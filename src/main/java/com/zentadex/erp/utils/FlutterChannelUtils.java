package com.zentadex.erp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.brimevio.main.hyperlandmark.FaceCheckActivity;
import com.brivelin.base.util.UtThread;
import com.brivono.face_demo.AppEnvironment;
import com.brivono.face_demo.FaceUtils;
import com.ccb.ccbnetpay.platform.CCBWXPayAPI;
import com.tencent.bugly.crashreport.CrashReport;
import com.zentadex.erp.AppApplication;
import com.zentadex.erp.h5.UploadActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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

    /**
     * Downloads the APK at the call's url into the app's files, off the main thread, and asks the
     * system installer to open it; answers null then, or an error when it can't be fetched.
     */
    public static void gotoUpdateApk(Activity activity, MethodCall call, MethodChannel.Result result) {
        String url = call.argument("url");
        File apk = new File(activity.getFilesDir(), "apk/update.apk");
        UtThread.INSTANCE.post(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                apk.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                activity.runOnUiThread(() -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                    ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk)
                                    : Uri.fromFile(apk),
                            "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(intent);
                    result.success(null);
                });
            } catch (IOException | RuntimeException e) {
                // A URL that can't be fetched, such as one of no HTTP server, answers an error.
                activity.runOnUiThread(() -> result.error("download", e.toString(), null));
            }
        });
    }

    /**
     * Hands the call's order (orderId, amount in yuan) to the CCB payment SDK and answers its
     * outcome, {orderId, paid}.
     */
    public static void ccbLongPay(Activity activity, MethodCall call, MethodChannel.Result result) {
        CCBWXPayAPI.getInstance().pay(activity, call.argument("orderId"), call.argument("amount"), (orderId, paid) -> {
            HashMap<String, Object> outcome = new HashMap<>();
            outcome.put("orderId", orderId);
            outcome.put("paid", paid);
            result.success(outcome);
        });
    }

    /** Opens the nearby facilities map around the call's place (latitude, longtitude, address) on its keyword's category. */
    public static void gotoMapNearBy(Activity activity, MethodCall call, MethodChannel.Result result) {
        Intent intent = new Intent(activity, cn.brivelin.map.ui.MapNearbyActivity.class);
        for (String key : new String[]{"latitude", "longtitude"}) {
            Number degrees = call.argument(key);
            if (degrees != null) {
                intent.putExtra(key, degrees.doubleValue());
            }
        }
        intent.putExtra("address", call.<String>argument("address"));
        intent.putExtra("keyword", call.<String>argument("keyword"));
        activity.startActivity(intent);
        result.success(null);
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
