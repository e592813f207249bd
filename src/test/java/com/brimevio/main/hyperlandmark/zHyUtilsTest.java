/*
 * Checks the static face test and photo helpers in zHyUtils. Landmarks are 106 points in a flat
 * array of x,y pairs numbered from 1. startTest sets isTestAllOk only for a stable face whose yaw
 * and roll lie within the bounds tested and whose lips are farther apart than the reference pair.
 * Once set, the flag stays true until init clears it. The photo test feeds in a filled NV21
 * preview buffer and checks the rotated bitmap and its Base64 JPEG.
 */
package com.brimevio.main.hyperlandmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.util.Base64;

import com.brimevio.main.hyperlandmark.jni.Face;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class zHyUtilsTest {
    private final int[] landmarks = new int[212];

    private void point(int point, int x, int y) {
        // Point 104 lands at entries 206 and 207, within the 212.
        landmarks[(point - 1) * 2] = x;
        landmarks[(point - 1) * 2 + 1] = y;
    }

    /** Lips 37 and 104 apart by gap, against the reference points 33 and 31, 10 apart. */
    private int[] mouth(int gap) {
        // Points 33 and 31 form a 6-8-10 triangle, so they are 10 apart, while the lips lie gap
        // apart vertically.
        point(33, 0, 0);
        point(31, 6, 8);
        point(37, 50, 50);
        point(104, 50, 50 + gap);
        return landmarks;
    }

    @Test
    public void theTestPassesOnlyOnAStillFrontalFaceWithTheMouthOpen() {
        zHyUtils.init();
        Face face = new Face();
        face.landmarks = mouth(30);
        zHyUtils.startTest(face);
        assertFalse("not still", zHyUtils.isTestAllOk);
        face.isStable = true;
        face.yaw = 4;
        zHyUtils.startTest(face);
        assertFalse("turned", zHyUtils.isTestAllOk);
        face.yaw = 0;
        face.roll = -4;
        zHyUtils.startTest(face);
        assertFalse("tilted", zHyUtils.isTestAllOk);
        // Roll 3.9 lies inside the bound that -4 broke, and yaw is back at 0.
        face.roll = 3.9f;
        // The mouth is open when the lips are farther apart than the reference points.
        face.landmarks = mouth(10);
        zHyUtils.startTest(face);
        assertFalse("mouth shut", zHyUtils.isTestAllOk);
        face.landmarks = mouth(11);
        zHyUtils.startTest(face);
        assertTrue(zHyUtils.isTestAllOk);
        face.landmarks = mouth(5);
        zHyUtils.startTest(face);
        assertTrue("a pass holds", zHyUtils.isTestAllOk);
        zHyUtils.init();
        assertFalse(zHyUtils.isTestAllOk);
    }

    @Test
    public void aPreviewFrameBecomesAPhotoTurnedUprightInBase64() {
        Camera camera = Camera.open(1);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 holds a full-size luma plane plus a half-size interleaved chroma plane, so it needs
        // width × height × 3 / 2 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(nv21, (byte) 0x80);
        Bitmap photo = zHyUtils.takePhotoBytesToImageFile(nv21, camera);
        // Width and height are swapped, so the photo is turned a quarter turn.
        assertEquals(size.height, photo.getWidth());
        assertEquals(size.width, photo.getHeight());
        byte[] jpeg = Base64.decode(zHyUtils.bitmapToBase64(photo), Base64.DEFAULT);
        // FF D8 is the JPEG start-of-image marker.
        assertEquals((byte) 0xff, jpeg[0]);
        assertEquals((byte) 0xd8, jpeg[1]);
        assertEquals(size.height, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
    }
}
