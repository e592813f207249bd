/*
 * Connects PhotoPickerActivity's view fields to views found by id under a root view, and sends
 * clicks on the preview and send views to the activity's onClickPreview and onClickSend. The
 * one-argument constructor uses the activity window's decor view as that root. The constructor
 * fills the target's fields and attaches both listeners. unbind reverses this exactly once by
 * nulling each field and detaching both listeners; a second call throws.
 */
package com.brivelin.base.base.album.imagepicker.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivelin.base.R;

public class PhotoPickerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings were already released.
   */
  private PhotoPickerActivity target;

  /**
   * Holds the send view only so unbind can later detach its listener from that same view.
   */
  private View view7f0b0142;

  /**
   * Holds the preview view only so unbind can later detach its listener from that same view.
   */
  private View view7f0b013f;

  @UiThread
  public PhotoPickerActivity_ViewBinding(PhotoPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoPickerActivity_ViewBinding(final PhotoPickerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not under source or the view is not a
    // RecyclerView. The quoted text names the field in that error.
    target.mPhotoPickerRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_picker_recycler_view, "field 'mPhotoPickerRecyclerView'", RecyclerView.class);
    target.mPhotoPickerCbOriginal = Utils.findRequiredViewAsType(source, R.id.photo_picker_cb_original, "field 'mPhotoPickerCbOriginal'", CheckBox.class);
    // The view is looked up once, then cast for the field and reused for the listener, so the
    // field and the click target are the same view.
    view = Utils.findRequiredView(source, R.id.photo_picker_button_preview, "field 'mPhotoPickerButtonPreview' and method 'onClickPreview'");
    target.mPhotoPickerButtonPreview = Utils.castView(view, R.id.photo_picker_button_preview, "field 'mPhotoPickerButtonPreview'", TextView.class);
    view7f0b013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPreview(p0);
      }
    });
    target.mPhotoPickerTvSize = Utils.findRequiredViewAsType(source, R.id.photo_picker_tv_size, "field 'mPhotoPickerTvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photo_picker_tv_send, "field 'mPhotoPickerTvSend' and method 'onClickSend'");
    target.mPhotoPickerTvSend = Utils.castView(view, R.id.photo_picker_tv_send, "field 'mPhotoPickerTvSend'", TextView.class);
    view7f0b0142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoPickerActivity target = this.target;
    // A repeated unbind reaches this point with target null and fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoPickerRecyclerView = null;
    target.mPhotoPickerCbOriginal = null;
    target.mPhotoPickerButtonPreview = null;
    target.mPhotoPickerTvSize = null;
    target.mPhotoPickerTvSend = null;

    // Listeners are removed so the views no longer hold callbacks that reach the released
    // activity.
    view7f0b013f.setOnClickListener(null);
    view7f0b013f = null;
    view7f0b0142.setOnClickListener(null);
    view7f0b0142 = null;
  }
}
