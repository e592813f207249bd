// Stand-in for Flutter's io.flutter.view.FlutterMain. Flutter loads its engine library and assets
// here; the stand-in engine needs neither, so there is nothing to start.
package io.flutter.view;

import android.content.Context;

public final class FlutterMain {

    public static void startInitialization(Context applicationContext) {
    }
}
