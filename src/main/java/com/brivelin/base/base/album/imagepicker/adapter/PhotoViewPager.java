package com.brivelin.base.base.album.imagepicker.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The image viewer's pager: one full-screen image a page.
 */
public class PhotoViewPager extends ViewPager {

  public PhotoViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
