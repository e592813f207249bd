/*
 * Shows photos as grid cells and keeps an ordered selection list whose order gives each selected
 * cell its number, starting at 1. A tap on a cell's check mark updates the selection according to
 * the select mode, redraws every cell so numbers and masks stay in step, then reports the
 * selection to the callback. Binding asks checkedNumOf for each cell's number to set its mark and
 * mask. The limit is static, so setMaxNum changes it for every instance of this adapter.
 */
package com.brivelin.base.base.album.imagepicker.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivelin.base.R;
import com.brivelin.base.base.adapters.BaseExpandAdapter;
import com.brivelin.base.base.adapters.BaseRecyclerViewAdapter;
import com.brivelin.base.base.album.imagepicker.model.Photo;
import com.brivelin.base.base.album.imagepicker.widgets.CheckView;
import com.brivelin.base.base.album.imagepicker.widgets.SquareImageView;
import com.brivelin.base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoPickerAdapter extends BaseExpandAdapter<Photo> {
  /**
   * Order is the order of choosing; a photo's number is its index plus one, matched by equals.
   */
  private List<Photo> mSelectedPhotos = new ArrayList<>();
  private PhotoClickCallBack mCallBack;
  /**
   * Shared by all instances; defaults to 9.
   */
  public static int mMaxNum = 9;
  /**
   * 1 lets several photos be chosen; any other value, including the default 0, keeps one photo at
   * a time.
   */
  private int mSelectMode = 0;

  @Override protected BaseRecyclerViewAdapter.BaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
    return new BindPhotoPickerViewAdapter(parent, R.layout.base_item_photo_show);
  }

  public class BindPhotoPickerViewAdapter extends BaseRecyclerViewAdapter.BaseViewHolder<Photo> {
    @BindView(R.id.wrap_layout) FrameLayout mWrapLayout;
    @BindView(R.id.image_view_photo) SquareImageView mImageViewPhoto;
    @BindView(R.id.check_mask) View mCheckMaskView;
    @BindView(R.id.check_mark) CheckView mCheckView;

    public BindPhotoPickerViewAdapter(ViewGroup parent, int layoutRes) {
      super(parent, layoutRes);
    }

    @Override protected void initView() {
      ButterKnife.bind(this, itemView);
    }

    @Override protected void onBindView(final Photo item) {
      if (item == null) return;
      // Clears a recycled cell's old picture before the new image loads.
      mImageViewPhoto.setImageResource(R.mipmap.empty);
      Glide.with(itemView.getContext())
          .load(item.getPath())
          .dontAnimate()
          .thumbnail(0.1F)
          .into(mImageViewPhoto);
      setCheckStatus(item, mCheckView, mCheckMaskView);
      // A new listener is set on each bind so it holds this cell's current photo.
      mCheckView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // select mode 1: multiple photos may be chosen
          if (mSelectMode == 1) {
            // MIN_VALUE means not chosen: the photo is added while under the limit, e.g. with
            // mMaxNum 9 and 9 already chosen, a toast shows instead.
            if (checkedNumOf(item) == Integer.MIN_VALUE) {
              if (mSelectedPhotos.size() < mMaxNum) {
                mSelectedPhotos.add(item);
                notifyDataSetChanged();
              } else {
                ToastUtil.show(
                    itemView.getResources().getString(R.string.base_photo_chosen_max_value));
              }
            } else {
              // Removing shifts later photos down, e.g. [A,B,C] without B gives C the number 2, so
              // every cell is redrawn.
              mSelectedPhotos.remove(item);
              notifyDataSetChanged();
            }
          } else {
            // Replaces the selection, so tapping the chosen photo again keeps it chosen.
            mSelectedPhotos.clear();
            mSelectedPhotos.add(item);
            notifyDataSetChanged();
          }
          if (mCallBack != null) {
            // The callback receives the adapter's own list, not a copy.
            mCallBack.onPhotoClick(mSelectedPhotos);
          }
        }
      });
    }
  }

  private void setCheckStatus(Photo photo, CheckView checkView, View checkMask) {
    checkView.setCountable(true);
    int checkedNum = checkedNumOf(photo);
    // Chosen cells show their number and the mask; cells not chosen show no number and hide the
    // mask.
    if (checkedNum > 0) {
      if (mSelectedPhotos.size() == mMaxNum) {
        checkView.setEnabled(false);
        checkView.setCheckedNum(checkedNum);
        checkMask.setVisibility(View.VISIBLE);
      } else {
        checkView.setEnabled(false);
        checkMask.setVisibility(View.VISIBLE);
        checkView.setCheckedNum(checkedNum);
      }
    } else {
      checkView.setEnabled(true);
      checkView.setCheckedNum(CheckView.UNCHECKED);
      checkMask.setVisibility(View.GONE);
    }
  }

  /**
   * 数据编号：已选中时返回从1开始的序号，未选中返回Integer.MIN_VALUE
   */
  public int checkedNumOf(Photo photo) {
    // For a selection of [A,B], returns 2 for B and MIN_VALUE for C, or for any photo when nothing
    // is chosen.
    int cbNum = Integer.MIN_VALUE;
    if (mSelectedPhotos == null || mSelectedPhotos.isEmpty()) return cbNum;
    int index = mSelectedPhotos.indexOf(photo);
    if (index != -1) {
      cbNum = index + 1;
    }
    return cbNum;
  }

  public List<Photo> setSelectedPhotos(ArrayList<Photo> selectedPhotos) {
    // Keeps the caller's list itself, so later taps change that list in place.
    this.mSelectedPhotos =selectedPhotos;
    return selectedPhotos;
  }

  public void setMaxNum(int maxNum) {
    // Writes the static field, so every adapter instance sees the new limit.
    PhotoPickerAdapter.mMaxNum = maxNum;
  }

  public void setSelectMode(int selectMode) {
    mSelectMode = selectMode;
  }

  public interface PhotoClickCallBack {
    void onPhotoClick(List<Photo> selectedPhotos);
  }

  public void setPhotoClickCallBack(PhotoClickCallBack callBack) {
    mCallBack = callBack;
  }
}
