package com.zentadex.erp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image compression for the photos that go back to Dart.
 */
public class UCompress {

    /**
     * Writes a JPEG copy of the image into the app's cache, at the best quality (down to 10) that
     * keeps it within size KB, and gives its path; "" when the file is no image or can't be written.
     */
    public static String compressImg(Context context, String path, int size) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > size * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        try {
            File file = File.createTempFile("compress_", ".jpg", context.getCacheDir());
            try (FileOutputStream stream = new FileOutputStream(file)) {
                out.writeTo(stream);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }
}
