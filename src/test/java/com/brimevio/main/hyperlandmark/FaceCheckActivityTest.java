package com.brimevio.main.hyperlandmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;

import com.zentadex.erp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FaceCheckActivityTest {

    /** Runs the face check of this intent as the device would: its surface, then grey camera frames until it ends. */
    public static Activity check(Intent intent) {
        FaceCheckActivity screen = Robolectric.buildActivity(FaceCheckActivity.class, intent).setup().get();
        SurfaceView surface = screen.findViewById(R.id.face_preview);
        shadowOf(surface).getFakeSurfaceHolder().getCallbacks().forEach(c -> c.surfaceCreated(surface.getHolder()));
        for (int i = 0; i < 20 && !screen.isFinishing(); i++) {
            Camera camera = ReflectionHelpers.getField(screen, "camera");
            if (camera != null) {
                Camera.Size size = camera.getParameters().getPreviewSize();
                shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    @Test
    public void afterTheLivenessTestTheServiceRefusesAPersonWithoutAnIdNumber() {
        Activity screen = check(new Intent().putExtra("uuid", "u-1").putExtra("name", "钱七"));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("1002", shadowOf(screen).getResultIntent().getStringExtra("resultCode"));
    }
}
