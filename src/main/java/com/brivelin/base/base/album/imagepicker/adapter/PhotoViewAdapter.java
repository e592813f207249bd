/*
 * Backs a ViewPager with one ImageView per entry of the path or URL list it was given. Pages are
 * built only when the pager asks for them; each is added to the container and loaded through
 * Glide, then removed when the pager drops that position.
 */
package com.brivelin.base.base.album.imagepicker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Pages of the image viewer: each shows one image, from a local path or a URL, fitted to the
 * screen.
 */
public class PhotoViewAdapter extends PagerAdapter {
  private final ArrayList<String> mUrls;
  private final Context mContext;

  public PhotoViewAdapter(ArrayList<String> urls, Context context) {
    mUrls = urls;
    mContext = context;
  }

  @Override public int getCount() {
    return mUrls.size();
  }

  @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    // instantiateItem returns the ImageView itself as the page key, so identity tells the pager
    // which view belongs to which page.
    return view == object;
  }

  @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
    ImageView imageView = new ImageView(mContext);
    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    Glide.with(mContext).load(mUrls.get(position)).into(imageView);
    container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    return imageView;
  }

  @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    // The key is the view that instantiateItem added, so it can be cast back and removed directly.
    container.removeView((View) object);
  }
}
