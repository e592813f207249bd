package com.brivelin.base.log;

import android.util.Log;

import com.brivelin.base.helper.LogUtil;

/**
 * The app's log, written through LogUtil.
 */
public class CcbLog {

    public static void i(String msg) {
        LogUtil.i(msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        LogUtil.d(msg);
    }

    public static void d(String tag, String format, Object... args) {
        LogUtil.d(tag, String.format(format, args));
    }

    public static void e(String msg) {
        LogUtil.e(msg);
    }

    public static void e(Throwable throwable, String msg) {
        LogUtil.e(msg + "\n" + Log.getStackTraceString(throwable));
    }
}
