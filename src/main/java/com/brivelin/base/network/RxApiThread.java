package com.brivelin.base.network;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * Thread switching for service calls.
 */
public class RxApiThread {

    /**
     * The response's bytes, read on an io thread and delivered on the main thread.
     */
    public static ObservableTransformer<ResponseBody, byte[]> convert() {
        return upstream -> upstream.map(ResponseBody::bytes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
