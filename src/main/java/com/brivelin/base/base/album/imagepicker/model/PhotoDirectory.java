package com.brivelin.base.base.album.imagepicker.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of the gallery with its photos, newest first.
 */
public class PhotoDirectory {
  private final String name;
  private final List<Photo> photos = new ArrayList<>();

  public PhotoDirectory(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public List<Photo> getPhotos() {
    return photos;
  }
}
