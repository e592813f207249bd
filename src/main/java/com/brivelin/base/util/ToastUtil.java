/*
 * Every overload ends in show(Context, String), which drops empty text and then shows the toast on
 * the main thread, either directly or by posting it to MAIN.
 */
package com.brivelin.base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivelin.base.BaseApp;

/**
 * Short toasts from any thread: off the main thread they are posted to it.
 */
public class ToastUtil {
    /**
     * Bound to the main looper, so a posted toast runs there whatever thread called show.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(String msg) {
        show(BaseApp.getContext(), msg);
    }

    public static void show(int resId) {
        show(BaseApp.getContext().getString(resId));
    }

    public static void show(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Only the application context is kept, so a posted toast holds no reference to the
        // context that was passed in.
        Context app = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(app, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
