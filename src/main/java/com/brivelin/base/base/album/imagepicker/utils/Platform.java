package com.brivelin.base.base.album.imagepicker.utils;

import android.os.Build;

public class Platform {

  public static boolean hasKitKat() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
  }
}
