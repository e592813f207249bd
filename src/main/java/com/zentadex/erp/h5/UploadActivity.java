package com.zentadex.erp.h5;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

import io.flutter.plugin.common.MethodChannel;

/**
 * The H5 page whose bridge calls go to Dart.
 */
public class UploadActivity extends BaseHtmlActivity {

    /** The JS-bridge channel to Dart, com.ccb.gongzu.h5_call, set by MainActivity. */
    public static MethodChannel mChannel;

    /** The page's bridge calls that no handler here takes go to Dart as h5Call; Dart's answer goes back to the page. */
    @Override
    protected void initWebView() {
        super.initWebView();
        mWebView.setDefaultHandler((data, function) -> mChannel.invokeMethod("h5Call", data, new MethodChannel.Result() {
            @Override
            public void success(Object answer) {
                answerPage(function, answer == null || answer instanceof String ? (String) answer : new Gson().toJson(answer));
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answerPage(function, null);
            }

            @Override
            public void notImplemented() {
                answerPage(function, null);
            }
        }));
    }

    private static void answerPage(CallBackFunction function, String answer) {
        if (function != null) {
            function.onCallBack(answer);
        }
    }
}
