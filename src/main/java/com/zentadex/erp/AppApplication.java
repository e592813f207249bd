/*
 * Sets up crash reporting and Flutter when the application starts, keeps a reference to the
 * current activity, and passes module setup on to each class named in AppConfig.moduleApps. For
 * each listed name, initModuleApp and initModuleData each create a fresh BaseApp instance by
 * reflection and hand this application to it. Module instances are therefore not reused between
 * the two phases. initModuleData registers the IM and account services before it reaches any
 * module.
 */
package com.zentadex.erp;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.CallSuper;

import cn.brivelin.arouter.ServiceFactory;

import com.ccb.ccbnetpay.platform.CCBWXPayAPI;
import com.brivelin.base.AppConfig;
import com.brivelin.base.BaseApp;
import com.brivelin.base.helper.LogUtil;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;
import com.brivono.face_demo.AppEnvironment;
import com.zentadex.erp.account.AccountService;
import com.zentadex.erp.im.IMService;
import com.zentadex.erp.utils.CrashHandler;

import io.flutter.view.FlutterMain;

import java.util.UUID;

public class AppApplication extends BaseApp {
    public static AppEnvironment APP_ENVIRONMENT = AppEnvironment.PROD;
    private Activity mCurrentActivity = null;

    @Override
    @CallSuper
    public void onCreate() {
        super.onCreate();
        LogUtil.i("app application ---init");
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        // The device ID is made once and kept, so each launch reports as the same device.
        if (!Hawk.contains("bugly_device_id")) {
            Hawk.put("bugly_device_id", UUID.randomUUID().toString());
        }
        strategy.setDeviceID(Hawk.get("bugly_device_id"));
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true,strategy);
        CrashHandler.getInstance().init(getApplicationContext());
        FlutterMain.startInitialization(this);
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * Only stored here, so callers must keep it current; it stays null until first set.
     */
    public void setCurrentActivity(Activity mCurrentActivity) {
        this.mCurrentActivity = mCurrentActivity;
    }

    public void initLibs() {
        // Uses the context field inherited from BaseApp.
        CCBWXPayAPI.getInstance().init(context, "APPID");
    }

    @Override
    public void initModuleApp(Application application) {
        for (String moduleApp : AppConfig.moduleApps) {
            LogUtil.d("lyp", "initModuleApp  -> " + moduleApp);
            try {
                // The named class needs an accessible no-argument constructor and must extend
                // BaseApp. A class that is absent or cannot be instantiated is logged and skipped,
                // so the remaining modules still start.
                BaseApp baseApp = (BaseApp) Class.forName(moduleApp).newInstance();
                baseApp.initModuleApp(this);
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                Logger.e(e, "initModuleApp 错误 -> " + moduleApp);
            }
        }
    }

    @Override
    public void initModuleData(Application application) {
        // Registered before the loop, so both services are already set when each module's
        // initModuleData runs.
        ServiceFactory.getInstance().setIMService(new IMService());
        ServiceFactory.getInstance().setAccountService(new AccountService());
        for (String moduleApp : AppConfig.moduleApps) {
            Logger.t("lyp").d("initModuleData  -> " + moduleApp);
            try {
                // This is a new instance, separate from the one created in initModuleApp, so any
                // state set there is not visible here.
                BaseApp baseApp = (BaseApp) Class.forName(moduleApp).newInstance();
                baseApp.initModuleData(this);
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                Logger.e(e, "initModuleData 错误 -> " + moduleApp);
            }
        }
    }
}
