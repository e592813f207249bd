/*
 * Starts the application and main screen under Robolectric and checks two platform channels that
 * answer as soon as they are called.
 */
package com.zentadex.erp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.brivelin.base.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void appStartsAndMainActivityAnswersBackDesktop() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        // Once started, the base application's static context must be the running application.
        assertEquals(RuntimeEnvironment.getApplication(), BaseApp.getContext());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DartResult result = new DartResult();
        activity.getFlutterEngine().getDartExecutor()
                .callNative("android/back/desktop", "backDesktop", new HashMap<>(), result);

        assertEquals(1, result.replies);
        assertEquals(true, result.value);
        // backDesktop answers true, and the shadow records the task as moved to the back.
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void locationSettingsAndPermissionCallsAreAnswered() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String method : new String[]{"startLocationService", "requestPermission"}) {
            DartResult result = new DartResult();
            activity.getFlutterEngine().getDartExecutor().callNative("ccb-gzf/baidumap", method, new HashMap<>(), result);
            // The method name is the failure message, so a failing call is named.
            assertEquals(method, 1, result.replies);
        }
    }
}
