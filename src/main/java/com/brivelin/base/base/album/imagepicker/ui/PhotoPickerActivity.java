/*
 * Lets the user pick photos from the device gallery, one folder at a time. initViews wires the
 * grid adapter to the selection list this activity owns, so every check in the grid lands in that
 * list, and its callback refreshes the bottom bar. onLoadData asks for the image permission before
 * loading the folders, then shows the first folder. Preview and send both read the same selection
 * list. The static mActivity is set in initViews and cleared in onDestroy.
 */
package com.brivelin.base.base.album.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivelin.base.R;
import com.brivelin.base.base.activities.BaseCommonActivity;
import com.brivelin.base.base.album.imagepicker.adapter.PhotoDirAdapter;
import com.brivelin.base.base.album.imagepicker.adapter.PhotoPickerAdapter;
import com.brivelin.base.base.album.imagepicker.model.Photo;
import com.brivelin.base.base.album.imagepicker.model.PhotoDirectory;
import com.brivelin.base.base.album.imagepicker.model.PhotoMessage;
import com.brivelin.base.base.album.imagepicker.utils.PhotoLoader;
import com.brivelin.base.helper.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the device's photos, one folder at a time (the title opens the folder list). Check marks
 * number the chosen photos up to "max_count" (9 by default); preview opens PhotoPreviewActivity
 * with them, send posts them as a PhotoMessage on RxBus. A non-empty "bottom_text" replaces the
 * send label.
 */
public class PhotoPickerActivity extends BaseCommonActivity {
  /** The open picker, which the preview closes when it applies. */
  public static Activity mActivity;

  RecyclerView mPhotoPickerRecyclerView;
  CheckBox mPhotoPickerCbOriginal;
  TextView mPhotoPickerButtonPreview;
  TextView mPhotoPickerTvSize;
  TextView mPhotoPickerTvSend;
  private RecyclerView mDirRecyclerView;
  private final PhotoPickerAdapter mPhotoAdapter = new PhotoPickerAdapter();
  /**
   * The adapter receives this same list in setSelectedPhotos, so its checks add and remove entries
   * here. Reassigning the field would break that link.
   */
  private final ArrayList<Photo> mSelectedPhotos = new ArrayList<>();
  private int mMaxCount;
  private String mBottomText;

  @Override
  protected int getLayoutResId() {
    return R.layout.base_activity_photo_picker;
  }

  @Override
  protected void initViews() {
    mActivity = this;
    // If "max_count" is missing, the limit is 9.
    mMaxCount = getIntent().getIntExtra("max_count", 9);
    mBottomText = getIntent().getStringExtra("bottom_text");
    mPhotoAdapter.setMaxNum(mMaxCount);
    // A limit of 1 or less, including 0 or a negative value, picks mode 0; any higher limit picks
    // mode 1.
    mPhotoAdapter.setSelectMode(mMaxCount > 1 ? 1 : 0);
    mPhotoAdapter.setSelectedPhotos(mSelectedPhotos);
    mPhotoAdapter.setPhotoClickCallBack(selectedPhotos -> updateBottomBar());
    mPhotoPickerRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    mPhotoPickerRecyclerView.setAdapter(mPhotoAdapter);
    mDirRecyclerView = findViewById(R.id.photo_picker_dir_list);
    mDirRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mDirRecyclerView.setAdapter(new PhotoDirAdapter((position, view, item) -> showDirectory(item)));
    // Tapping the title toggles the folder list; choosing a folder in showDirectory hides it
    // again.
    mActionBarTitle.setOnClickListener(v -> mDirRecyclerView.setVisibility(
        mDirRecyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    mPhotoPickerCbOriginal.setOnCheckedChangeListener((button, checked) -> updateBottomBar());
    // Runs once up front so that, with nothing chosen, preview and send start disabled and the
    // size line starts blank.
    updateBottomBar();
  }

  @Override
  protected void onLoadData() {
    // Android 13 (TIRAMISU) and later grant gallery images under READ_MEDIA_IMAGES; older versions
    // use READ_EXTERNAL_STORAGE.
    String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    getPermissionsRequester().request(this, () -> {
      List<PhotoDirectory> directories = PhotoLoader.loadDirectories(this);
      // With no folders found, both lists stay empty and the title keeps the activity's title.
      if (!directories.isEmpty()) {
        ((PhotoDirAdapter) mDirRecyclerView.getAdapter()).replaceData(directories);
        showDirectory(directories.get(0));
      }
    }, permission);
  }

  private void showDirectory(PhotoDirectory directory) {
    mActionBarTitle.setText(directory.getName());
    // The selection is not cleared here, so photos chosen in another folder stay counted in the
    // bar.
    mPhotoAdapter.replaceData(directory.getPhotos());
    mDirRecyclerView.setVisibility(View.GONE);
  }

  /** Send and preview work only with a selection; the size is the chosen photos' total. */
  private void updateBottomBar() {
    int count = mSelectedPhotos.size();
    // The sum is a long, so large files cannot overflow it. For example, 1,500,000 and 2,500,000
    // bytes give 4,000,000, which is formatted into base_photo_size.
    long size = 0;
    for (Photo photo : mSelectedPhotos) {
      size += photo.getSize();
    }
    mPhotoPickerTvSize.setText(count == 0 ? "" : getString(R.string.base_photo_size, Formatter.formatFileSize(this, size)));
    mPhotoPickerButtonPreview.setEnabled(count > 0);
    mPhotoPickerTvSend.setEnabled(count > 0);
    if (!TextUtils.isEmpty(mBottomText)) {
      mPhotoPickerTvSend.setText(mBottomText);
    } else {
      // With 3 chosen, the label is base_photo_send_num filled with 3; with none, it is plain
      // base_photo_send.
      mPhotoPickerTvSend.setText(count == 0 ? getString(R.string.base_photo_send) : getString(R.string.base_photo_send_num, count));
    }
  }

  void onClickPreview(View view) {
    Intent intent = new Intent(this, PhotoPreviewActivity.class);
    intent.putParcelableArrayListExtra("extra_list", mSelectedPhotos);
    intent.putExtra("is_original", mPhotoPickerCbOriginal.isChecked());
    intent.putExtra("max_count", mMaxCount);
    intent.putExtra("bottom_text", mBottomText);
    startActivity(intent);
  }

  void onClickSend(View view) {
    // The message gets a new list, so later changes to mSelectedPhotos do not alter what was
    // posted.
    RxBus.getRxBusSingleton().send(new PhotoMessage(new ArrayList<>(mSelectedPhotos), mPhotoPickerCbOriginal.isChecked()));
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This clears mActivity only if it still points here, so a newer picker that has already set
    // it is left alone.
    if (mActivity == this) {
      mActivity = null;
    }
  }
}
