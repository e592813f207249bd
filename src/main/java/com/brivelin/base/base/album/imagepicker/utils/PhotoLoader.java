package com.brivelin.base.base.album.imagepicker.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.brivelin.base.R;
import com.brivelin.base.base.album.imagepicker.model.Photo;
import com.brivelin.base.base.album.imagepicker.model.PhotoDirectory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's images from MediaStore, newest first, grouped by folder.
 */
public class PhotoLoader {

  private static final String[] PROJECTION = {
      MediaStore.Images.Media.DATA,
      MediaStore.Images.Media.SIZE,
      MediaStore.Images.Media.BUCKET_DISPLAY_NAME
  };

  /**
   * @return the "all photos" directory first, then one per folder; empty when there are no photos
   */
  public static List<PhotoDirectory> loadDirectories(Context context) {
    PhotoDirectory all = new PhotoDirectory(context.getString(R.string.base_photo_all));
    Map<String, PhotoDirectory> folders = new LinkedHashMap<>();
    try (Cursor cursor = context.getContentResolver().query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, null, null,
        MediaStore.Images.Media.DATE_ADDED + " DESC")) {
      while (cursor != null && cursor.moveToNext()) {
        Photo photo = new Photo(cursor.getString(0), cursor.getLong(1));
        String folder = cursor.getString(2);
        PhotoDirectory directory = folders.get(folder);
        if (directory == null) {
          directory = new PhotoDirectory(folder);
          folders.put(folder, directory);
        }
        directory.getPhotos().add(photo);
        all.getPhotos().add(photo);
      }
    }
    List<PhotoDirectory> directories = new ArrayList<>();
    if (!all.getPhotos().isEmpty()) {
      directories.add(all);
      directories.addAll(folders.values());
    }
    return directories;
  }
}
