package com.zentadex.erp.utils;

import android.app.Activity;

import java.util.HashMap;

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

    public static void gotoH5WebView(Activity activity, MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }

    public static void initSdk(Activity activity, MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }

    public static void encodeByDESTool(MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }

    public static void postException(MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }

    public static void setAppEnvironment(MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }
}
