package com.brivelin.base.base.album.imagepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A photo of the device's gallery: its file path and size in bytes. Two photos with the same path
 * are equal, so a selection still finds its photos after crossing a Parcel.
 */
public class Photo implements Parcelable {
  private final String path;
  private final long size;

  public Photo(String path, long size) {
    this.path = path;
    this.size = size;
  }

  protected Photo(Parcel in) {
    path = in.readString();
    size = in.readLong();
  }

  public String getPath() {
    return path;
  }

  public long getSize() {
    return size;
  }

  @Override public boolean equals(Object o) {
    return o instanceof Photo && Objects.equals(path, ((Photo) o).path);
  }

  @Override public int hashCode() {
    return Objects.hashCode(path);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(path);
    dest.writeLong(size);
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<Photo> CREATOR = new Creator<Photo>() {
    @Override public Photo createFromParcel(Parcel in) {
      return new Photo(in);
    }

    @Override public Photo[] newArray(int size) {
      return new Photo[size];
    }
  };
}
