/*
 * Connects PhotoPreviewActivity's pager, apply button and check view to views found under a root
 * view. It forwards clicks on the apply, check and back views to onClickApply, onClickCheck and
 * onClickBack. The one-argument constructor uses the activity window's decor view as that root.
 * unbind undoes this exactly once by nulling the three fields and removing all three click
 * listeners; calling it again throws IllegalStateException.
 */
package com.brivelin.base.base.album.imagepicker.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivelin.base.R;
import com.brivelin.base.base.album.imagepicker.widgets.CheckView;

public class PhotoPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses a null value to detect a repeated call.
   */
  private PhotoPreviewActivity target;

  /**
   * Apply button view, kept so unbind can detach its listener.
   */
  private View view7f0b0145;

  /**
   * Check view, kept so unbind can detach its listener.
   */
  private View view7f0b0082;

  /**
   * Back button view, kept only so unbind can detach its listener.
   */
  private View view7f0b0146;

  @UiThread
  public PhotoPreviewActivity_ViewBinding(PhotoPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoPreviewActivity_ViewBinding(final PhotoPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.mPhotoPreviewViewPager = Utils.findRequiredViewAsType(source, R.id.photo_preview_view_pager, "field 'mPhotoPreviewViewPager'", ViewPager.class);
    // One lookup serves both the field and the click listener for the apply button.
    view = Utils.findRequiredView(source, R.id.photo_preview_button_apply, "field 'mPhotoPreviewButtonApply' and method 'onClickApply'");
    target.mPhotoPreviewButtonApply = Utils.castView(view, R.id.photo_preview_button_apply, "field 'mPhotoPreviewButtonApply'", TextView.class);
    view7f0b0145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApply(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_view, "field 'mCheckView' and method 'onClickCheck'");
    target.mCheckView = Utils.castView(view, R.id.check_view, "field 'mCheckView'", CheckView.class);
    view7f0b0082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheck(p0);
      }
    });
    // The back view has no field in the activity; it is held only here so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.photo_preview_button_back, "method 'onClickBack'");
    view7f0b0146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoPreviewActivity target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoPreviewViewPager = null;
    target.mPhotoPreviewButtonApply = null;
    target.mCheckView = null;

    // Each stored view loses its listener so nothing keeps calling into the released activity.
    view7f0b0145.setOnClickListener(null);
    view7f0b0145 = null;
    view7f0b0082.setOnClickListener(null);
    view7f0b0082 = null;
    view7f0b0146.setOnClickListener(null);
    view7f0b0146 = null;
  }
}
