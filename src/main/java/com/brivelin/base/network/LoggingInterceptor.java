/*
 * Logs each OkHttp call around chain.proceed. Before the call it logs the URL, the headers, the
 * wall-clock time and a URL-decoded view of any POST form body. After the call it logs the
 * response URL, the headers, the elapsed milliseconds and a copy of the body. The response is
 * returned untouched, so later consumers can still read its body.
 */
package com.brivelin.base.network;

import android.content.Context;

import androidx.annotation.NonNull;

import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {

    private Context mContext;

    public LoggingInterceptor(Context context) {
        this.mContext = context;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // Elapsed time is measured with nanoTime and divided by 1e6. For example, 250,000,000 ns
        // logs as 250.0 ms.
        long t1 = System.nanoTime();
        String body = getBody(request);
        Logger.i("请求地址 " + request.url() + "\n"
                + "请求头是 " + request.headers() + "\n"
                + "请求时间是 " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()) + "\n"
                + "请求体 : " + "\n" + URLDecoder.decode(body));
        Response response = chain.proceed(request);
        long t2 = System.nanoTime();
        // peekBody copies at most 1048576 bytes (1 MiB) without consuming the body. Longer bodies
        // appear cut off in the log.
        String resBody = response.peekBody(1048576).string();
        Logger.i("响应地址 " + response.request().url() + "\n"
                + "响应头" + response.headers() + "\n"
                + "持续时间是" + (t2 - t1) / 1e6 + "\n"
                + "响应体 ： " + "\n" + resBody);
        return response;
    }

    /**
     * Returns an empty string for anything other than a POST with a FormBody. The pairs are still
     * URL-encoded here, which is why intercept decodes them.
     */
    private String getBody(Request request) {
        String result = "";
        if ("POST".equals(request.method())) {
            StringBuilder sb = new StringBuilder();
            if (request.body() instanceof FormBody) {
                FormBody body = (FormBody) request.body();
                for (int i = 0; i < body.size(); i++) {
                    sb.append(body.encodedName(i));
                    sb.append("=");
                    sb.append(body.encodedValue(i));
                    sb.append(",");
                }
                // 去掉末尾的逗号
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                }
                result = String.format("{%s}", sb.toString());
            }
        }
        return result;
    }
}
