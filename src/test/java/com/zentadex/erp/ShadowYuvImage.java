/*
 * Replaces YuvImage.compressToJpeg in tests. It converts each pixel of the requested rectangle
 * from NV21 to ARGB, then hands the pixels to Bitmap's JPEG compression. Any other YUV format gets
 * false.
 */
package com.zentadex.erp;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.OutputStream;

/**
 * Robolectric (the host here) has no JPEG encoder for YuvImage: this gives it one for NV21 frames,
 * converting them to colours (BT.601) and compressing those as the host's Bitmap does.
 */
@Implements(YuvImage.class)
public class ShadowYuvImage {
    /**
     * The YuvImage this shadow handles, which supplies the data, size and format.
     */
    @RealObject
    private YuvImage real;

    @Implementation
    protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
        if (real.getYuvFormat() != ImageFormat.NV21) {
            return false;
        }
        byte[] data = real.getYuvData();
        int width = real.getWidth();
        int frame = width * real.getHeight();
        int[] colors = new int[rect.width() * rect.height()];
        for (int y = rect.top; y < rect.bottom; y++) {
            for (int x = rect.left; x < rect.right; x++) {
                // NV21 stores the full Y plane first, then one V,U pair per 2 × 2 block. E.g.
                // width 4, height 2 gives frame 8; pixel (3, 1) gives 8 + 0 + 2 = 10, so V is byte
                // 10 and U is byte 11.
                int chroma = frame + (y / 2) * width + (x & ~1);
                float luma = data[y * width + x] & 0xff;
                float v = (data[chroma] & 0xff) - 128;
                float u = (data[chroma + 1] & 0xff) - 128;
                colors[(y - rect.top) * rect.width() + x - rect.left] = 0xff000000
                        | clamp(luma + 1.402f * v) << 16 | clamp(luma - 0.344f * u - 0.714f * v) << 8 | clamp(luma + 1.772f * u);
            }
        }
        return Bitmap.createBitmap(colors, rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }

    /**
     * Rounds and bounds a channel to 0..255, e.g. 300.4 gives 255 and -3 gives 0.
     */
    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
