/*
 * Pages through photos with one preview fragment per photo. The constructor copies the given items
 * into its own list, so later changes to the caller's list do not change the pages. getItem builds
 * a new PhotoPreviewFragment for a position, and getMediaItem returns the photo at that position.
 */
package com.brivelin.base.base.album.imagepicker.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brivelin.base.base.album.imagepicker.model.Photo;
import com.brivelin.base.base.album.imagepicker.ui.PhotoPreviewFragment;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewAdapter extends FragmentPagerAdapter {
  private ArrayList<Photo> mItems = new ArrayList<>();

  public PhotoPreviewAdapter(FragmentManager fm, List<Photo> items) {
    super(fm);
    mItems.addAll(items);
  }

  @Override
  public Fragment getItem(int position) {
    return PhotoPreviewFragment.newInstance(mItems.get(position));
  }

  @Override
  public int getCount() {
    return mItems.size();
  }

  public Photo getMediaItem(int position) {
    return mItems.get(position);
  }
}
