/*
 * Wraps Baidu's LocationClient so that each start gives a location fix, with its address, to one
 * listener. init must run before startLocation or stopLocation, since it creates the client they
 * use. The listener is set through getMyLocationService; that LocationService is registered once
 * in init and sorts each fix by its type.
 */
package io.flutter.plugins.Map;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * The location service that answers Dart's getLocation: a wrapper over Baidu's LocationClient that
 * gives one fix, with its city, per start.
 */
public class GZFMap {
    private final Context context;
    private final LocationService myLocationService = new LocationService();
    private LocationClient client;

    public interface LocationResultListener {
        void onResult(BDLocation bdLocation);
    }

    /** Hands each fix to the listener; a fix that could not be had goes as null. */
    public static class LocationService implements BDLocationListener {
        private LocationResultListener listener;

        public void setLocationResultListener(LocationResultListener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Fixes that arrive before a listener is set are dropped.
            if (listener == null) {
                return;
            }
            int type = location.getLocType();
            // Only GPS, network and offline fixes count as found; every other type, failures
            // included, reaches the listener as null.
            boolean found = type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
                    || type == BDLocation.TypeOffLineLocation;
            listener.onResult(found ? location : null);
        }
    }

    public GZFMap(Context context) {
        this.context = context;
    }

    public LocationService getMyLocationService() {
        return myLocationService;
    }

    public void init() {
        client = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        // bd09ll asks for Baidu's own latitude-longitude coordinates, and setIsNeedAddress makes
        // each fix carry its address, city included.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.registerLocationListener(myLocationService);
    }

    public void startLocation() {
        // A client that is already started is asked for a fresh fix; one that is not yet started
        // is started instead.
        if (client.isStarted()) {
            client.requestLocation();
        } else {
            client.start();
        }
    }

    public void stopLocation() {
        client.stop();
    }
}
