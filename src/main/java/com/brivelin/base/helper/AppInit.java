/*
 * Holds application-wide statics (the application context, the main thread's id and Thread, a
 * Handler and the main Looper) and configures shared libraries at startup. initContext is meant to
 * run on the main thread, since it records the calling thread as the main thread and builds the
 * Handler on that thread's Looper. It then sets up Retrofit before OkHttp, because the OkHttp step
 * reads its client back out of the Retrofit instance, followed by the refresh layout, image picker
 * and emoji kit. If initContext has not run, the lazy getters fill their fields from whichever
 * thread calls them first.
 */
package com.brivelin.base.helper;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brivelin.base.BaseApp;
import com.brivelin.base.base.executors.MainThreadExecutor;
import com.brivelin.base.base.rxnet.OkHttpUtils;
import com.brivelin.base.base.rxnet.RetrofitUtils;
import com.brivelin.base.util.Constants;
import com.lqr.emoji.LQREmotionKit;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class AppInit{
    /**全局的上下文对象**/
    private static Context mContext;
    private static long mMainThreadId;
    private static Thread mMainThread;
    private static Looper mMainLooper;
    private static Handler mHandler;

    public static Context getContext() {
        // Null until initContext has run.
        return mContext;
    }

    public static Handler getMainHandler() {
        if (mHandler == null) {
            // new Handler() binds to the calling thread's Looper and throws a RuntimeException on
            // a thread that has no Looper.
            mHandler = new Handler();
        }
        return mHandler;
    }

    public static Executor getMainExecutor() {
        // Delegates to MainThreadExecutor.create on every call; no field keeps the result.
        return MainThreadExecutor.create();
    }

    public static long getMainThreadId() {
        // Zero stands for "not yet recorded" here.
        if (mMainThreadId == 0) {
            mMainThreadId = android.os.Process.myTid();
        }
        return mMainThreadId;
    }

    public static Thread getMainThread() {
        if (mMainThread == null) {
            mMainThread = Thread.currentThread();
        }
        return mMainThread;
    }

    public static Looper getMainLooper() {
        if (mMainLooper == null) {
            mMainLooper = Looper.getMainLooper();
        }
        return mMainLooper;
    }


    /**
     * 初始化各种工具类以及第三方框架的配置文件
     * @param app
     */
    public static void initContext(Application app) {
        mContext = app.getApplicationContext();
        mMainThreadId = android.os.Process.myTid();
        mMainThread = Thread.currentThread();
        mHandler = new Handler();
        mMainLooper = Looper.getMainLooper();

        // Must run before initOkHttpClient, which calls RetrofitUtils.getClient.
        initRetrofit();

        initOkHttpClient();

        initSmartRefreshLayout();

        initImagePicker();

        initImageViewer();

        initEmotion();

        initLeakCanary();


    }




    private static void initLeakCanary() {
    }

    private static void initImageWatcher() {
    }

    private static void initRetrofit() {
        // Points the client at the test base URL constant, with null as the second argument.
        RetrofitUtils.initClient(Constants.BASE_URL_TEST,null);
    }

    private static void initOkHttpClient() {
        Retrofit retrofit = RetrofitUtils.getClient();
        // The cast assumes Retrofit's call factory is an OkHttpClient; any other factory type
        // throws ClassCastException here.
        OkHttpClient okHttpClient = (OkHttpClient) retrofit.callFactory();
        OkHttpUtils.initClient(okHttpClient);
    }



    private static void initSmartRefreshLayout() {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate));
    }

    /**
     * 初始化图片选择库配置
     */
    private static void initImagePicker() {
        // ImagePicker is a shared instance, so these settings apply to every picker opened later,
        // and this package's GlideImageLoader supplies its images.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);//设置是否显示拍照按钮
        imagePicker.setCrop(true);//设置是否开启剪裁功能
        imagePicker.setSaveRectangle(true);//是否按矩形区域保存照片
        imagePicker.setSelectLimit(9);//选中照片个数
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);//设置裁剪框的样式
        imagePicker.setFocusWidth(800);//设置裁剪框宽度
        imagePicker.setFocusHeight(800);//设置裁剪框高度
        imagePicker.setOutPutX(1000);//设置裁剪保存图片宽度
        imagePicker.setOutPutY(1000);//设置裁剪保存图片高度
    }


    private static void initEmotion() {
        // Emoji images load through Glide with a center crop, and the RESOURCE strategy caches the
        // transformed result; the context comes from BaseApp rather than mContext.
        LQREmotionKit.init(BaseApp.getContext(), (context, path, imageView) -> Glide.with(context)
                .load(path)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView));
    }
    private static void initImageViewer() {
    }
}
