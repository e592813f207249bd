/*
 * Connects a photo-picker cell holder to its layout's wrapper, square image, check mask and check
 * mark, found by id in source and stored in the holder's fields. A lookup that misses or finds the
 * wrong type throws with the field's name. unbind nulls all four fields and drops the target, so
 * calling it twice throws IllegalStateException.
 */
package com.brivelin.base.base.album.imagepicker.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivelin.base.R;
import com.brivelin.base.base.album.imagepicker.widgets.CheckView;
import com.brivelin.base.base.album.imagepicker.widgets.SquareImageView;

public class PhotoPickerAdapter$BindPhotoPickerViewAdapter_ViewBinding implements Unbinder {
  private PhotoPickerAdapter.BindPhotoPickerViewAdapter target;

  @UiThread
  public PhotoPickerAdapter$BindPhotoPickerViewAdapter_ViewBinding(PhotoPickerAdapter.BindPhotoPickerViewAdapter target, View source) {
    this.target = target;

    target.mWrapLayout = Utils.findRequiredViewAsType(source, R.id.wrap_layout, "field 'mWrapLayout'", FrameLayout.class);
    target.mImageViewPhoto = Utils.findRequiredViewAsType(source, R.id.image_view_photo, "field 'mImageViewPhoto'", SquareImageView.class);
    // The mask is the only field looked up as a plain View, with no type check.
    target.mCheckMaskView = Utils.findRequiredView(source, R.id.check_mask, "field 'mCheckMaskView'");
    target.mCheckView = Utils.findRequiredViewAsType(source, R.id.check_mark, "field 'mCheckView'", CheckView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoPickerAdapter.BindPhotoPickerViewAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWrapLayout = null;
    target.mImageViewPhoto = null;
    target.mCheckMaskView = null;
    target.mCheckView = null;

    this.target = null;
  }
}
