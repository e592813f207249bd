package io.flutter.plugins.Map;

import android.content.Context;

import com.baidu.location.BDLocation;

/**
 * The location service that answers Dart's getLocation.
 */
public class GZFMap {
    private final Context context;
    private final LocationService myLocationService = new LocationService();

    public interface LocationResultListener {
        void onResult(BDLocation bdLocation);
    }

    public static class LocationService {
        private LocationResultListener listener;

        public void setLocationResultListener(LocationResultListener listener) {
            this.listener = listener;
        }
    }

    public GZFMap(Context context) {
        this.context = context;
    }

    public LocationService getMyLocationService() {
        return myLocationService;
    }

    public void init() {
    }

    public void startLocation() {
        throw new UnsupportedOperationException("not implemented");
    }

    public void stopLocation() {
    }
}
