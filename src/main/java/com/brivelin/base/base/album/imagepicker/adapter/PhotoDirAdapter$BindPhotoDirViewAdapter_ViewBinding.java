/*
 * Connects a photo-directory holder to the views of its item layout and later lets them go. The
 * constructor finds the container, thumbnail and two text views by id inside source and stores
 * them in the holder's fields; ButterKnife's Utils lookups throw if a required view is missing or
 * of the wrong type, naming the field. unbind nulls those fields and this binding's target, so a
 * second unbind throws IllegalStateException.
 */
package com.brivelin.base.base.album.imagepicker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivelin.base.R;

public class PhotoDirAdapter$BindPhotoDirViewAdapter_ViewBinding implements Unbinder {
  private PhotoDirAdapter.BindPhotoDirViewAdapter target;

  @UiThread
  public PhotoDirAdapter$BindPhotoDirViewAdapter_ViewBinding(PhotoDirAdapter.BindPhotoDirViewAdapter target, View source) {
    this.target = target;

    // The container is kept as a plain View, so no type check is made for it.
    target.mPhotoDirContainer = Utils.findRequiredView(source, R.id.photo_dir_ll_container, "field 'mPhotoDirContainer'");
    target.mPhotoDirIvPicture = Utils.findRequiredViewAsType(source, R.id.photo_dir_iv_picture, "field 'mPhotoDirIvPicture'", ImageView.class);
    target.mPhotoDirTvFileName = Utils.findRequiredViewAsType(source, R.id.photo_dir_tv_file_name, "field 'mPhotoDirTvFileName'", TextView.class);
    target.mPhotoDirTvFileNum = Utils.findRequiredViewAsType(source, R.id.photo_dir_tv_file_num, "field 'mPhotoDirTvFileNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoDirAdapter.BindPhotoDirViewAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhotoDirContainer = null;
    target.mPhotoDirIvPicture = null;
    target.mPhotoDirTvFileName = null;
    target.mPhotoDirTvFileNum = null;

    this.target = null;
  }
}
