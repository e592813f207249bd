/*
 * Checks each response body after the call and shows a toast when a short body contains the
 * not-logged-in text. The response is passed on unchanged.
 */
package com.brivelin.base.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brivelin.base.BaseApp;
import com.brivelin.base.R;
import com.brivelin.base.util.ToastUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoginInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Peeking up to 1 MiB leaves the body readable for the code that consumes the response.
        String resBody = response.peekBody(1048576).string();
        if (!TextUtils.isEmpty(resBody) && resBody.length() < 100) { //提示内容不会太长
            if (resBody.contains(BaseApp.getContext().getString(R.string.base_no_login))) {
                ToastUtil.show(BaseApp.getContext().getString(R.string.base_no_login));
            }

        }
        return response;
    }
}
