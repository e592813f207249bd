package com.brivelin.base.base.album.imagepicker.model;

import java.util.ArrayList;

/**
 * The album's result, posted on RxBus: the chosen photos and whether they go as originals.
 */
public class PhotoMessage {
  private final ArrayList<Photo> photos;
  private final boolean isOriginal;

  public PhotoMessage(ArrayList<Photo> photos, boolean isOriginal) {
    this.photos = photos;
    this.isOriginal = isOriginal;
  }

  public ArrayList<Photo> getPhotos() {
    return photos;
  }

  public boolean isOriginal() {
    return isOriginal;
  }
}
