/*
 * Static Glide wrappers that put images into ImageViews, plus a blocking download that returns a
 * local file path. The overloads differ in source (a URL string or a drawable resource) and in
 * which resource shows while loading or on error.
 */
package com.brivelin.base.helper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.brivelin.base.R;

import java.io.File;

public class ImageLoader {
    /**
     * @param context
     * @param url
     * @param img 加载中及加载出错时候的图片
     */
    public static void loadImage(Context context, String url,int img, ImageView imageView){
        // asBitmap decodes a static bitmap, so an animated GIF shows only its first frame; the
        // same resource serves as placeholder and error image.
        Glide.with(context)
                .asBitmap()
                .placeholder(img)
                .load(url)
                .error(img)
                .into(imageView);
    }

    public static void loadImage(Context context, String url,  ImageView imageView){
        // Falls back to logo_large for both loading and error.
        loadImage(context,url, R.drawable.logo_large,imageView);
    }

    public static void loadImage(Context context, int img,  ImageView imageView){
        Glide.with(context)
                .asBitmap()
                .load(img)
                .placeholder(R.mipmap.empty_tran)
                .error(R.mipmap.empty_tran)
                .into(imageView);
    }

    public static void loadImage(Context context, int img,int placeholderResId,  ImageView imageView){
        Glide.with(context)
                .asBitmap()
                .load(img)
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .into(imageView);
    }


    public static void glideImg(Context context, String thumbnail, ImageView imageView){
        // fitCenter scales the image to fit inside the view while keeping its aspect ratio; no
        // placeholder or error image is set.
        RequestOptions options = new RequestOptions().fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // The options apply to this one request only, not to later loads of the same context.
        Glide.with(context).load(thumbnail).apply(options).into(imageView);
    }

    public static void glideImg(Context context, String thumbnail, ImageView imageView, int emptyResId){
        RequestOptions options = new RequestOptions().fitCenter()
                .error(emptyResId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(context).load(thumbnail).apply(options).into(imageView);
    }


    //下载会返回下载文件的路径
    public static String downloadGlideImgInSubThread(Context context,String url){
        String uri = "";
        if (TextUtils.isEmpty(url)) {
            return uri;
        }
        if (url.startsWith("file://")){
            return url.replace("file://","");
        }
        File file = new File(url);
        if (file.exists()){
            return url;
        }
        try {
            uri = Glide.with(context)
                    .load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                    .get().getPath();

        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.d("lyp", "downloadGlideImgSubThread >> uri = " + uri);
        return uri;
    }

}
