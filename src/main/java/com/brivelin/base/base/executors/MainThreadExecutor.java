package com.brivelin.base.base.executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs each task on the main thread.
 */
public class MainThreadExecutor implements Executor {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static Executor create() {
        return new MainThreadExecutor();
    }

    @Override
    public void execute(Runnable command) {
        mHandler.post(command);
    }
}
