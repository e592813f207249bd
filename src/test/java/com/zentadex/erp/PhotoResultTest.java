/*
 * Checks how MainActivity answers a pending Dart call when a photo screen returns with request
 * code 10086. With a file path it answers the path of a smaller copy; without one it answers an
 * empty string.
 */
package com.zentadex.erp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class PhotoResultTest {

    @Test
    public void photoResultAnswersTheWaitingCallWithASmallerCopy() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // Seeded random colours make the PNG large and the same on every run, so the copy really
        // has to shrink it.
        Random random = new Random(1);
        for (int i = 0; i < 400 * 300; i++) {
            bitmap.setPixel(i % 400, i / 400, 0xff000000 | random.nextInt(0x1000000));
        }
        File photo = new File(main.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DartResult waiting = new DartResult();
        // Sets the pending result by reflection, as if Dart were waiting on a photo call.
        ReflectionHelpers.setField(main, "methodChannel_Result", waiting);

        shadowOf(main).callOnActivityResult(10086, Activity.RESULT_OK, new Intent().putExtra("imgFilePath", photo.getPath()));
        File copy = new File((String) waiting.value);
        // 20 * 1024 is 20480 bytes. The copy keeps its 400-pixel width, so the shrinking does not
        // come from narrowing the image.
        assertTrue(copy.length() > 0 && copy.length() <= 20 * 1024);
        assertEquals(400, BitmapFactory.decodeFile(copy.getPath()).getWidth());
    }

    @Test
    public void photoResultWithoutAPathAnswersAnEmptyString() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DartResult waiting = new DartResult();
        ReflectionHelpers.setField(main, "methodChannel_Result", waiting);
        // An intent with no imgFilePath extra.
        shadowOf(main).callOnActivityResult(10086, Activity.RESULT_OK, new Intent());
        assertEquals(1, waiting.replies);
        assertEquals("", waiting.value);
    }
}
