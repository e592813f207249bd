/*
 * Lets the image picker display images through Glide: displayImage treats the path as a local file
 * and loads it with a center crop, while preview and cache clearing do nothing.
 */
package com.brivelin.base.helper;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brivelin.base.BaseApp;

import java.io.File;

public class GlideImageLoader implements com.lzy.imagepicker.loader.ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        //这里是使用Glide的一个例子,可以用其他图片加载框架
        Glide.with(BaseApp.getContext())
                .load(Uri.fromFile(new File(path)))
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {

    }

    @Override
    public void clearMemoryCache() {
        //这里是清除缓存的方法,根据需要自己实现
    }
}
