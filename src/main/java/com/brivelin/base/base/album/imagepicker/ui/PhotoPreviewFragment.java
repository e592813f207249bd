/*
 * Shows one Photo as an image page. newInstance stores the photo in the fragment's arguments under
 * "args_item". Once the view is inflated, onViewCreated reads the photo back and loads its path
 * into the image view with Glide. Because the photo lives in the arguments rather than a field, it
 * survives the fragment being recreated.
 */
package com.brivelin.base.base.album.imagepicker.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.brivelin.base.R;
import com.brivelin.base.base.album.imagepicker.model.Photo;

public class PhotoPreviewFragment extends Fragment {

  public static PhotoPreviewFragment newInstance(Photo photo) {

    PhotoPreviewFragment fragment = new PhotoPreviewFragment();
    Bundle args = new Bundle();
    args.putParcelable("args_item", photo);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.base_fragment_preview_item, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle args = getArguments();
    Photo photo = args.getParcelable("args_item");
    // A missing photo leaves the image view empty instead of failing.
    if (photo == null) {
      return;
    }
    ImageView imageView = view.findViewById(R.id.image_view);
    // The image is decoded as a bitmap and center-cropped to fill the view.
    Glide.with(this).asBitmap().load(photo.getPath()).centerCrop().into(imageView);
  }
}
