package com.brivelin.base.base.rxnet;

import okhttp3.OkHttpClient;

/**
 * Keeps the OkHttpClient that Retrofit uses, so plain OkHttp calls share it.
 */
public class OkHttpUtils {
    private static OkHttpClient mClient;

    public static void initClient(OkHttpClient client) {
        mClient = client;
    }
}
