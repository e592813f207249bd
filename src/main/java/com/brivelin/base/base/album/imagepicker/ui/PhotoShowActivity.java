/*
 * Displays a list of image paths in a swipeable pager with a "current/total" counter and a save
 * button. actionStart packs the list, the start position and optional extras into the intent.
 * initData unpacks them, and initViews builds the adapter, jumps to the start position and keeps
 * mCurrentPosition in step with paging. Save decodes the current entry as a local file, writes it
 * to the gallery through FileUtil, and reports success or failure with a toast.
 */
package com.brivelin.base.base.album.imagepicker.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivelin.base.R;
import com.brivelin.base.R2;
import com.brivelin.base.base.activities.BaseCommonActivity;
import com.brivelin.base.base.album.imagepicker.adapter.PhotoViewAdapter;
import com.brivelin.base.base.album.imagepicker.adapter.PhotoViewPager;
import com.brivelin.base.util.FileUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class PhotoShowActivity extends BaseCommonActivity {

  @BindView(R2.id.photo_view_view_pager)
  PhotoViewPager mViewPager;
  @BindView(R2.id.photo_view_tv_count)
  TextView mTvSaveTvCount;
  @BindView(R2.id.photo_view_save)
  TextView mTvSaveImage;
  /**
   * 0-based index of the shown page. The page listener keeps it current, and both the counter and
   * save read it.
   */
  private int mCurrentPosition;
  /**
   * Replaced by the intent extra in initData, which leaves it null when the extra is absent.
   */
  private ArrayList<String> mUrls = new ArrayList<>();
  private PhotoViewAdapter mPhotoViewAdapter;
  private String mVrUrl;
  private String mBottomText;

  public static void actionStart(Context context, ArrayList<String> urls, int position, String vrUrl) {
    Intent intent = new Intent(context, PhotoShowActivity.class);
    intent.putStringArrayListExtra("select_images", urls);
    intent.putExtra("select_position", position);
    intent.putExtra("select_vr_url", vrUrl);
    context.startActivity(intent);
  }

  /**
   * Starts the viewer with only the images and the start position, so the save button keeps its
   * layout label.
   */
  public static void actionStart(Context context, ArrayList<String> urls, int position) {
    Intent intent = new Intent(context, PhotoShowActivity.class);
    intent.putStringArrayListExtra("select_images", urls);
    intent.putExtra("select_position", position);
    context.startActivity(intent);
  }

  /**
   * The bottom text, when non-empty, replaces the save button's label in initViews.
   */
  public static void actionStart(Context context, ArrayList<String> urls, int position, String vrUrl, String bottomText) {
    Intent intent = new Intent(context, PhotoShowActivity.class);
    intent.putStringArrayListExtra("select_images", urls);
    intent.putExtra("select_position", position);
    intent.putExtra("bottom_text", bottomText);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.base_activity_photo_view;
  }

  @Override
  protected boolean hasActionBar() {
    return false;
  }

  @Override
  protected boolean isImmersionBarEnabled() {
    return false;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    mUrls = getIntent().getStringArrayListExtra("select_images");
    // Falls back to page 0 when no position was passed.
    mCurrentPosition = getIntent().getIntExtra("select_position", 0);
    mVrUrl = getIntent().getStringExtra("select_vr_url");
    mBottomText = getIntent().getStringExtra("bottom_text");
  }

  @Override
  protected void initActionBar(ViewGroup rootView, int actionBarBg) {
    super.initActionBar(rootView, actionBarBg);
    mActionBarLine.setVisibility(View.VISIBLE);
  }

  @Override
  protected void initImmersionBar() {
    ImmersionBar.with(this)
            .statusBarColor(R.color.base_color_black)
            .navigationBarColor(R.color.base_color_black)
            .autoStatusBarDarkModeEnable(true,0.2f)
            .statusBarDarkFont(false)
            .statusBarColorTransformEnable(false)
            .statusBarAlpha(0f)
            .init();
  }

  @Override
  protected void initViews() {
    super.initViews();
    initImmersionBar();
    initAdapter();
    if (!TextUtils.isEmpty(mBottomText)){
      mTvSaveImage.setText(mBottomText);
    }
  }

  private void initAdapter() {

    // With no images the adapter is never set, so the pager stays empty and the counter keeps its
    // layout text.
    if (mUrls == null || mUrls.isEmpty()) {
      return;
    }
    mPhotoViewAdapter = new PhotoViewAdapter(mUrls, this);
    mViewPager.setAdapter(mPhotoViewAdapter);
    // Jumps without animation. The counter is set right after because the listener is only added
    // afterward and does not see this move.
    mViewPager.setCurrentItem(mCurrentPosition, false);
    setCurrentAndCount();
    mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
        mCurrentPosition = position;
        setCurrentAndCount();
      }
    });
  }

  private void setCurrentAndCount() {
    // Example: position 2 with 5 images shows 3/5.
    mTvSaveTvCount.setText((mCurrentPosition + 1) + "/" + mUrls.size());
  }

  @OnClick(R2.id.photo_view_save)
  public void onViewClicked() {
    // With no urls there is no image to save.
    if (mUrls == null || mUrls.isEmpty()) {
      return;
    }
    String url = mUrls.get(mCurrentPosition);
    // decodeFile reads the entry as a local file path; it returns null when the file cannot be
    // decoded, and that null is passed on.
    Bitmap bitmap = BitmapFactory.decodeFile(url);
    saveToLocalAlbum(bitmap);
  }

  private void saveToLocalAlbum(Bitmap bitmap) {
    String savedUrl = FileUtil.saveImageToGallery(PhotoShowActivity.this, bitmap);
    // A null or empty path returned from FileUtil is treated as a failed save.
    if (TextUtils.isEmpty(savedUrl)) {
      showToast(getString(R.string.base_save_failed));
      return;
    }
    showToast(getString(R.string.base_save_success));
  }
}
