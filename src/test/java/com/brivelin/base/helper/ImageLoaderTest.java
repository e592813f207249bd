/*
 * Robolectric test for the two image-loading paths, both fed an 80 by 60 PNG into 40 by 40 image
 * views. GlideImageLoader.displayImage fills the view with a 40 by 40 crop, while
 * ImageLoader.loadImage first shows a 48-pixel-wide drawable and then the image scaled with its
 * ratio kept, 40 by 30. Decoding happens off the main thread, so shownBitmap polls until the
 * expected bitmap is set.
 */
package com.brivelin.base.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ImageView imageView(Activity activity) {
        ImageView view = new ImageView(activity);
        // A fixed 40 by 40 size, against which both expected bitmap sizes are measured.
        view.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
        return view;
    }

    /** Glide decodes off the main thread and sets the image on it. */
    private static Bitmap shownBitmap(ImageView view, int width) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, each running the main looper so a posted
        // result can land.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Drawable drawable = view.getDrawable();
            // Matching on width skips any interim drawable, such as the 48-wide one shown first.
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getWidth() == width) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no image of width " + width + ", shown: " + view.getDrawable());
    }

    @Test
    public void imageFileIsLoadedIntoTheImageView() throws Exception {
        File photo = folder.newFile("photo.png");
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "png", photo);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ImageView picked = imageView(activity);
        new GlideImageLoader().displayImage(activity, photo.getPath(), picked, 0, 0);
        Bitmap cropped = shownBitmap(picked, 40);
        // Cropped: both sides are 40.
        assertEquals(40, cropped.getHeight());

        ImageView shown = imageView(activity);
        ImageLoader.loadImage(activity, photo.getPath(), shown);
        // Checked at once, before any waiting: the drawable shown first is 48 pixels wide.
        assertEquals(48, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        Bitmap fitted = shownBitmap(shown, 40);
        // Fitted: 80 by 60 scaled to width 40 keeps the 4:3 ratio, so the height is 30.
        assertEquals(30, fitted.getHeight());
    }
}
