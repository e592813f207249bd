/*
 * Shows the photos passed in the intent as pages in a ViewPager and lets the user toggle each one
 * in or out of the selected list that the pager was built from. On each page change, the check
 * view shows the photo's 1-based place in that list. Tapping the check view adds or removes the
 * current photo, capped by PhotoPickerAdapter.mMaxNum, and then refreshes the apply button. Apply
 * posts the list and the original-size flag on RxBus as a PhotoMessage. It then finishes the
 * picker activity held in PhotoPickerActivity.mActivity if it is still alive, and closes this
 * screen.
 */
package com.brivelin.base.base.album.imagepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivelin.base.R;
import com.brivelin.base.R2;
import com.brivelin.base.base.activities.BaseCommonActivity;
import com.brivelin.base.base.album.imagepicker.adapter.PhotoPickerAdapter;
import com.brivelin.base.base.album.imagepicker.adapter.PhotoPreviewAdapter;
import com.brivelin.base.base.album.imagepicker.model.Photo;
import com.brivelin.base.base.album.imagepicker.model.PhotoMessage;
import com.brivelin.base.base.album.imagepicker.utils.Platform;
import com.brivelin.base.base.album.imagepicker.widgets.CheckView;
import com.brivelin.base.helper.RxBus;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class PhotoPreviewActivity extends BaseCommonActivity {

  @BindView(R2.id.photo_preview_view_pager)
  ViewPager mPhotoPreviewViewPager;
  @BindView(R2.id.photo_preview_button_apply)
  TextView mPhotoPreviewButtonApply;
  @BindView(R2.id.check_view)
  CheckView mCheckView;
  private PhotoPreviewAdapter mPagerAdapter;
  /**
   * Read from the intent extra and changed in place by onClickCheck; its order gives each photo's
   * checked number.
   */
  private ArrayList<Photo> mSelectedPhotos;
  private int maxCount;
  /**
   * Copied from the intent and sent back unchanged in the PhotoMessage.
   */
  private boolean mIsSendOriginal;
  /**
   * When non-empty, replaces the apply button's label whether or not anything is selected.
   */
  private String mBottomText;

  @Override
  protected int getLayoutResId() {
    return R.layout.base_activity_photo_preview;
  }

  @Override
  protected boolean hasActionBar() {
    return false;
  }

  @Override
  protected void initImmersionBar() {
    ImmersionBar.with(this)
            .fullScreen(false)
            .init();
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    Intent intent = getIntent();
    mSelectedPhotos = intent.getParcelableArrayListExtra("extra_list");
    mIsSendOriginal = intent.getBooleanExtra("is_original", false);
    mBottomText = intent.getStringExtra("bottom_text");
    // Defaults to 1 and is clamped to at most 9; for example, 12 becomes 9.
    maxCount = intent.getIntExtra("max_count", 1);
    if (maxCount > 9) {
      maxCount = 9;
    }
  }

  @Override
  protected void initViews() {
    if (Platform.hasKitKat()) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
    initViewPager();
    updateApplyButton();
  }

  private void initViewPager() {
    mPagerAdapter = new PhotoPreviewAdapter(getSupportFragmentManager(), mSelectedPhotos);
    mPhotoPreviewViewPager.setAdapter(mPagerAdapter);
    mPhotoPreviewViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);

        Photo photo = mPagerAdapter.getMediaItem(position);
        // Example: with selection [a, b], photo b yields 2, while a photo no longer in the list
        // yields Integer.MIN_VALUE.
        int checkedNum = checkedNumOf(photo);
        mCheckView.setCheckedNum(checkedNum);
        // A selected photo stays tappable so it can be removed. An unselected photo is enabled
        // only while the selection is below PhotoPickerAdapter.mMaxNum.
        if (checkedNum > 0) {
          mCheckView.setEnabled(true);
        } else {
          mCheckView.setEnabled(mSelectedPhotos.size() < PhotoPickerAdapter.mMaxNum);
        }
      }
    });

    mCheckView.setCountable(true);
    // Until a page change arrives, the check view shows number 1.
    mCheckView.setCheckedNum(1);
  }

  // 1-based position in the selection, or Integer.MIN_VALUE when not selected
  public int checkedNumOf(Photo photo) {
    // indexOf compares with Photo.equals, so an equal but distinct instance also counts as
    // selected.
    int index = mSelectedPhotos.indexOf(photo);
    return index == -1 ? Integer.MIN_VALUE : index + 1;
  }

  @OnClick(R2.id.photo_preview_button_back)
  public void onClickBack(View view) {
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    finish();
    super.onBackPressed();
  }

  protected void sendBackResult(boolean applyOriginal) {
    RxBus.getRxBusSingleton().send(new PhotoMessage(mSelectedPhotos, mIsSendOriginal));
  }

  @OnClick(R2.id.photo_preview_button_apply)
  public void onClickApply(View view) {
    // The selection is posted first; only then are the picker activity and this screen finished.
    sendBackResult(true);
    // The static reference may be null, or may point to an activity that is already finishing or
    // destroyed. finish is called only when none of these holds.
    if (PhotoPickerActivity.mActivity != null && !PhotoPickerActivity.mActivity.isFinishing()
        && !PhotoPickerActivity.mActivity.isDestroyed()) {
      PhotoPickerActivity.mActivity.finish();
    }
    finish();
  }

  @OnClick(R2.id.check_view)
  public void onClickCheck(View view) {
    Photo photo = mPagerAdapter.getMediaItem(mPhotoPreviewViewPager.getCurrentItem());
    // contains and remove compare with Photo.equals. Removing a photo shifts later photos down, so
    // their checked numbers drop by one the next time their pages are shown.
    if (mSelectedPhotos.contains(photo)) {
      mSelectedPhotos.remove(photo);
      mCheckView.setCheckedNum(CheckView.UNCHECKED);
    } else {
      // When the selection is already full, the tap changes nothing except refreshing the button.
      if (mSelectedPhotos.size() < PhotoPickerAdapter.mMaxNum) {
        mSelectedPhotos.add(photo);
        // The photo was appended, so its number equals the new list size.
        mCheckView.setCheckedNum(checkedNumOf(photo));
      }
    }
    updateApplyButton();
  }

  private void updateApplyButton() {
    int selectedCount = mSelectedPhotos.size();
    // With nothing selected the button is disabled. Otherwise it is enabled and shows the count;
    // for example, three photos fill the send string's argument with 3.
    if (selectedCount == 0) {
      mPhotoPreviewButtonApply.setEnabled(false);
      if (!TextUtils.isEmpty(mBottomText)) {
        mPhotoPreviewButtonApply.setText(mBottomText);
      } else {
        mPhotoPreviewButtonApply.setText(getString(R.string.base_photo_send));
      }
    } else {
      mPhotoPreviewButtonApply.setEnabled(true);
      if (!TextUtils.isEmpty(mBottomText)) {
        mPhotoPreviewButtonApply.setText(mBottomText);
      } else {
        mPhotoPreviewButtonApply.setText(getString(R.string.base_photo_send_num, selectedCount));
      }
    }
  }
}
