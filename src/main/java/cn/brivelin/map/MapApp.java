/*
 * At module start, asks the map service for the configuration of the city stored in Hawk under
 * city_code, or the default code when none is stored. It writes the answer's config text, UTF-8
 * encoded, to a fixed file in a folder of the app's cache directory. A failed request raises no
 * alert, and a failed write is only logged, so neither one stops the start.
 */
package cn.brivelin.map;

import android.app.Application;

import cn.brivelin.map.service.MapApiService;

import com.brivelin.base.BaseApp;
import com.brivelin.base.helper.LogUtil;
import com.brivelin.base.network.ErrorBaseSubscriber;
import com.brivelin.base.network.RxApiThread;
import com.brivelin.base.util.Constants;
import com.brivelin.proto.Mapsearchhouse;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The map module's start: fetches the user's city's configuration and keeps it in the cache
 * folder, where the map screens read their filters.
 */
public class MapApp extends BaseApp {

    /**
     * Nothing needs setting up here; all of the module's start work is in initModuleData.
     */
    @Override
    public void initModuleApp(Application application) {
    }

    @Override
    public void initModuleData(final Application application) {
        BaseApp.create(MapApiService.class).getCityConfig(Hawk.get("city_code", Constants.DEFAULT_CODE))
                .compose(RxApiThread.convert())
                .subscribe(new ErrorBaseSubscriber<Mapsearchhouse.Map_CityConfigRes.Builder>(null, 1, Mapsearchhouse.Map_CityConfigRes.newBuilder()) {
                    @Override
                    protected void onSuccess(Mapsearchhouse.Map_CityConfigRes.Builder res) {
                        File folder = new File(application.getCacheDir(), Constants.CONFIG_FOLDER);
                        // mkdirs returns false when the folder already exists, so its result is
                        // ignored; if the folder is really missing, the write below fails with an
                        // IOException.
                        folder.mkdirs();
                        // try-with-resources closes the stream even when write throws, and the
                        // stream truncates the file, so each successful fetch replaces the
                        // previous city's configuration.
                        try (FileOutputStream out = new FileOutputStream(new File(folder, Constants.CONFIG_FILE_NAME))) {
                            out.write(res.getConfig().getBytes(StandardCharsets.UTF_8));
                        } catch (IOException e) {
                            LogUtil.e("城市配置保存失败：" + e);
                        }
                    }

                    /** Fetched at start, behind every screen: the map does without filters when it fails. */
                    @Override
                    protected boolean isAlert() {
                        return false;
                    }
                });
    }
}
