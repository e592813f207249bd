package com.brivelin.base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * The base Application: keeps the app context, starts the logger, the router and the key-value store, then
 * lets the modules set themselves up.
 */
public abstract class BaseApp extends Application {
    public static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    @CallSuper
    public void onCreate() {
        super.onCreate();
        context = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        ARouter.init(this);
        Hawk.init(this).build();
        initModuleApp(this);
        initModuleData(this);
    }

    /** Sets up what the module needs before any data. */
    public abstract void initModuleApp(Application application);

    /** Sets up the module's data once every module has run initModuleApp. */
    public abstract void initModuleData(Application application);
}
