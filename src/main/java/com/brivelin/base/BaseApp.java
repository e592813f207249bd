package com.brivelin.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivelin.base.base.rxnet.RetrofitUtils;
import com.brivelin.base.helper.AppInit;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * The base Application: keeps the app context, starts the logger, the router, the key-value store
 * and the base library (AppInit), then lets the modules set themselves up.
 */
public abstract class BaseApp extends Application {
    public static Context context;

    public static Context getContext() {
        return context;
    }

    /** The service's Retrofit implementation, on the client that RetrofitUtils.initClient built. */
    public static <T> T create(Class<T> service) {
        return RetrofitUtils.getClient().create(service);
    }

    @Override
    @CallSuper
    public void onCreate() {
        super.onCreate();
        context = this;
        // context follows the screen in front, on which dialogs without a context of their own show.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                context = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (context == activity) {
                    context = BaseApp.this;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        Logger.addLogAdapter(new AndroidLogAdapter());
        ARouter.init(this);
        Hawk.init(this).build();
        AppInit.initContext(this);
        initModuleApp(this);
        initModuleData(this);
    }

    /** Sets up what the module needs before any data. */
    public abstract void initModuleApp(Application application);

    /** Sets up the module's data once every module has run initModuleApp. */
    public abstract void initModuleData(Application application);
}
