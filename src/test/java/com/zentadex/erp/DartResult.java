package com.zentadex.erp;

import io.flutter.plugin.common.MethodChannel;

/** Dart's end of a call in a test: keeps the one reply. */
public class DartResult implements MethodChannel.Result {
    public int replies;
    public Object value;
    public String errorCode;
    public boolean notImplemented;

    @Override
    public void success(Object result) {
        replies++;
        value = result;
    }

    @Override
    public void error(String code, String message, Object details) {
        replies++;
        errorCode = code;
    }

    @Override
    public void notImplemented() {
        replies++;
        notImplemented = true;
    }
}
