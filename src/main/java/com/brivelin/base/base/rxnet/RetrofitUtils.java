package com.brivelin.base.base.rxnet;

import com.brivelin.base.BaseApp;
import com.brivelin.base.network.LoggingInterceptor;
import com.brivelin.base.network.LoginInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Holds the app's Retrofit, whose services answer RxJava 2 Observables.
 */
public class RetrofitUtils {
    private static Retrofit mRetrofit;

    /**
     * Builds the Retrofit for baseUrl on client; a null client gets a new OkHttpClient that logs
     * each call and toasts the not-logged-in answer. A later call replaces the earlier Retrofit.
     */
    public static void initClient(String baseUrl, OkHttpClient client) {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(new LoggingInterceptor(BaseApp.getContext()))
                    .addInterceptor(new LoginInterceptor())
                    .build();
        }
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static Retrofit getClient() {
        return mRetrofit;
    }
}
