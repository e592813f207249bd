/*
 * Binds PhotoShowActivity's pager, counter text and save text to views found under a root view,
 * and sends clicks on the save view to onViewClicked, which takes no view argument. With the
 * one-argument constructor, the activity window's decor view is the root. unbind nulls the three
 * fields and removes the save listener exactly once; a second call throws IllegalStateException.
 */
package com.brivelin.base.base.album.imagepicker.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivelin.base.R;
import com.brivelin.base.base.album.imagepicker.adapter.PhotoViewPager;

public class PhotoShowActivity_ViewBinding implements Unbinder {
  private PhotoShowActivity target;

  /**
   * Save view, kept so unbind can take its listener off.
   */
  private View view7f0b0148;

  @UiThread
  public PhotoShowActivity_ViewBinding(PhotoShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoShowActivity_ViewBinding(final PhotoShowActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.photo_view_view_pager, "field 'mViewPager'", PhotoViewPager.class);
    target.mTvSaveTvCount = Utils.findRequiredViewAsType(source, R.id.photo_view_tv_count, "field 'mTvSaveTvCount'", TextView.class);
    // One lookup both fills mTvSaveImage and receives the click listener.
    view = Utils.findRequiredView(source, R.id.photo_view_save, "field 'mTvSaveImage' and method 'onViewClicked'");
    target.mTvSaveImage = Utils.castView(view, R.id.photo_view_save, "field 'mTvSaveImage'", TextView.class);
    view7f0b0148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoShowActivity target = this.target;
    // target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvSaveTvCount = null;
    target.mTvSaveImage = null;

    view7f0b0148.setOnClickListener(null);
    view7f0b0148 = null;
  }
}
