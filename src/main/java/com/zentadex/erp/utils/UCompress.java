package com.zentadex.erp.utils;

import android.content.Context;

/**
 * Image compression for the photos that go back to Dart.
 */
public class UCompress {

    /** Writes a smaller copy of the image and gives its path. */
    public static String compressImg(Context context, String path, int size) {
        throw new UnsupportedOperationException("not implemented");
    }
}
