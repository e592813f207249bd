/*
 * Tests the app's handling of two calls that Dart makes on the common method channel. Each call
 * goes through the activity's Flutter engine, and the test checks the single reply it gets. The
 * call helper sends the method with its arguments, then pumps the main looper until the reply
 * arrives. The update tests start the local Backend first, so the package download has a server to
 * answer it. They then check both the installer intent and the file written under the app's files
 * directory.
 */
package com.zentadex.erp.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brivelin.base.util.Constants;
import com.zentadex.erp.DartResult;
import com.zentadex.erp.MainActivity;
import com.zentadex.erp.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/** Dart's ccbPay and gotoUpdateApk calls on the common channel. */
@RunWith(RobolectricTestRunner.class)
public class PayUpdateTest {
    /**
     * JUnit 4 makes a new instance of the test class for each test method, so every test gets a
     * freshly set-up activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Plays Dart's call and waits for its one reply, which comes on the main thread. */
    private DartResult call(String method, Map<String, Object> args) throws InterruptedException {
        DartResult result = new DartResult();
        activity.getFlutterEngine().getDartExecutor().callNative("com.flutter.dev.common/MethodChannel", method, args, result);
        // Polls for up to 10 seconds (10_000_000_000 ns). Each pass sleeps 20 ms, then idles the
        // main looper so that a reply posted there runs. The loop ends at the first reply.
        for (long end = System.nanoTime() + 10_000_000_000L; result.replies == 0 && System.nanoTime() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails with 0 when the wait timed out without a reply, and also when more than one reply
        // had landed by the time the loop ended.
        assertEquals(1, result.replies);
        return result;
    }

    @Test
    public void ccbPayAnswersTheSdksOutcomeForTheOrder() throws Exception {
        // The reply echoes the order id and reports paid as false for this order.
        assertEquals(Map.of("orderId", "A1001", "paid", false), call("ccbPay", Map.of("orderId", "A1001", "amount", "0.01")).value);
    }

    @Test
    public void gotoUpdateApkDownloadsTheApkAndOpensTheInstallerOnIt() throws Exception {
        // Starts the server only if this class loader hasn't started it already; the other tests
        // may run first.
        Backend.ensureStarted();
        // A null error code means the call was answered with success rather than an error.
        assertNull(call("gotoUpdateApk", Map.of("url", Constants.BASE_URL_TEST + "app/update.apk")).errorCode);
        Intent installer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The content URI's path apk/update.apk matches the file under the files directory that is
        // compared below.
        assertEquals("content://com.zentadex.erp.fileprovider/apk/update.apk", installer.getDataString());
        // Masks the flags so that only the read-grant bit is checked; other flags may also be set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, installer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The downloaded bytes must equal the package that Backend sends for /app/update.apk.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/update.apk")),
                Files.readAllBytes(new File(activity.getFilesDir(), "apk/update.apk").toPath()));
    }

    @Test
    public void gotoUpdateApkAnswersAnErrorForAPackageThatCantBeFetched() throws Exception {
        Backend.ensureStarted();
        // Backend answers any other GET path with 404, so this download fails and the call answers
        // the error code "download".
        assertEquals("download", call("gotoUpdateApk", Map.of("url", Constants.BASE_URL_TEST + "app/missing.apk")).errorCode);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
