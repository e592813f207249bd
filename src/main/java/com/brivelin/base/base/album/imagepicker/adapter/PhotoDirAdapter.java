/*
 * Lists photo directories, one row per directory, showing a thumbnail of its first photo, its name
 * and its photo count. The listener given to the constructor goes up to the base adapter, which
 * hands it to each holder. A tap on a row's container runs the holder's onClick, which passes the
 * position and directory to that listener.
 */
package com.brivelin.base.base.album.imagepicker.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivelin.base.R;
import com.brivelin.base.base.adapters.BaseExpandAdapter;
import com.brivelin.base.base.adapters.BaseRecyclerViewAdapter;
import com.brivelin.base.base.album.imagepicker.model.PhotoDirectory;

public class PhotoDirAdapter extends BaseExpandAdapter<PhotoDirectory> {

  public PhotoDirAdapter(BaseRecyclerViewAdapter.OnItemClickListener<PhotoDirectory> listener) {
    super(listener);
  }

  @Override protected BaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
    return new BindPhotoDirViewAdapter(parent, R.layout.base_item_photo_dir);
  }

  public class BindPhotoDirViewAdapter extends BaseRecyclerViewAdapter.BaseViewHolder<PhotoDirectory> {
    @BindView(R.id.photo_dir_iv_picture) ImageView mPhotoDirIvPicture;
    @BindView(R.id.photo_dir_tv_file_name) TextView mPhotoDirTvFileName;
    @BindView(R.id.photo_dir_tv_file_num) TextView mPhotoDirTvFileNum;
    @BindView(R.id.photo_dir_ll_container) View mPhotoDirContainer;

    public BindPhotoDirViewAdapter(ViewGroup parent, int layoutRes) {
      super(parent, layoutRes);
    }

    @Override protected void initView() {
      // The adapter calls initView after giving the holder its listener, so the container's clicks
      // can reach it.
      ButterKnife.bind(this, itemView);
      mPhotoDirContainer.setOnClickListener(this);
    }

    @Override protected void onBindView(PhotoDirectory item) {
      if (item == null) return;
      // Expects at least one photo, since get(0) on an empty list throws; thumbnail(0.1F) shows a
      // tenth-size image first.
      Glide.with(itemView.getContext())
          .load(item.getPhotos().get(0).getPath())
          .dontAnimate()
          .thumbnail(0.1F)
          .into(mPhotoDirIvPicture);
      mPhotoDirTvFileName.setText(item.getName());
      // The count and the text are joined, e.g. 12 followed by the base_photo_num string.
      mPhotoDirTvFileNum.setText(
          item.getPhotos().size() + itemView.getResources().getString(R.string.base_photo_num));
    }
  }
}
