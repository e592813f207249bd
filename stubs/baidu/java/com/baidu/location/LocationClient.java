// Stand-in for the Baidu location SDK's com.baidu.location.LocationClient (a device, not served
// here). The place it reports is set by the system property baidu.location,
// "<latitude>,<longitude>,<city>" (e.g. 39.915,116.404,北京市), read at each fix; without it no
// place can be had, and each fix reports TypeCriteriaException. While started it reports a fix at
// start and then once per scan span, on the main thread as the SDK does.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String SETTING = "baidu.location";

    private final Handler handler;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            report();
            if (option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(scan);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(scan);
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks a started client for one more fix. */
    public void requestLocation() {
        if (started) {
            handler.post(this::report);
        }
    }

    private void report() {
        if (!started) {
            return;
        }
        BDLocation location = new BDLocation();
        String setting = System.getProperty(SETTING);
        if (setting != null) {
            String[] place = setting.split(",", 3);
            location.locType = BDLocation.TypeNetWorkLocation;
            location.latitude = Double.parseDouble(place[0].trim());
            location.longitude = Double.parseDouble(place[1].trim());
            if (option.needAddress) {
                location.city = place[2].trim();
            }
        }
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
