/*
 * Converts any Throwable into a ResponeThrowable that carries an int code and a user-facing
 * message from string resources. The first matching instanceof check wins. HTTP errors, server
 * exceptions, parse errors, connection failures and SSL handshake failures each get their own
 * code, and everything else falls to UNKNOWN. ErrorBaseSubscriber.onError turns the code into a
 * string and passes both code and message to its failure hook. Each branch except the
 * server-exception branch needs BaseApp.getContext() to be available.
 */
package com.brivelin.base.network;

import android.net.ParseException;

import com.brivelin.base.BaseApp;
import com.brivelin.base.R;
import com.google.gson.JsonParseException;

import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {
    /**
     * 异常自定义错误编码
     */
    class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;
        /**
         * 发生异常
         */
        public static final int EXCEPTION = -99;

        public static final int EX_COOKIE = 10001;


    }

    /**
     * http错误自定义错误编码
     */
    private static final int UNAUTHORIZED = 401;
    /**
     * These status constants are only case labels. All of them share the default branch below.
     */
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;


    /**
     * 将异常转换为带错误码和提示信息的ResponeThrowable
     */
    public static ResponeThrowable handleException(Throwable e) {
        // The branches are checked in order, and each branch returns its own ResponeThrowable.
        ResponeThrowable ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ResponeThrowable(e, ERROR.HTTP_ERROR);
            // Every status, listed or not, gets code HTTP_ERROR (1003) and the network-error text.
            // For example, a 404 yields (1003, base_net_error).
            switch (httpException.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                default:
                    ex.message = BaseApp.getContext().getString(R.string.base_net_error);
                    break;
            }
            return ex;
        } else if (e instanceof ServerException) {
            ServerException exception = (ServerException) e;
            ex = new ResponeThrowable(exception, exception.code);
            ex.message = exception.message;
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Gson, org.json and android.net parse failures all become PARSE_ERROR (1001).
            ex = new ResponeThrowable(e, ERROR.PARSE_ERROR);
            ex.message = BaseApp.getContext().getString(R.string.base_parse_error);
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ResponeThrowable(e, ERROR.NETWORD_ERROR);
            ex.message = BaseApp.getContext().getString(R.string.base_net_error);
            return ex;
        } else if (e instanceof SSLHandshakeException) {//SSL证书不信任错误
            ex = new ResponeThrowable(e, ERROR.SSL_ERROR);
            ex.message = BaseApp.getContext().getString(R.string.base_credential_verify_error);
            return ex;
        } else {
            ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            ex.message = BaseApp.getContext().getString(R.string.base_unknown_error);
            return ex;
        }
    }

    /**
     * 自定义异常类型
     */
    public static class ResponeThrowable extends Exception {
        /**
         * Set from the ERROR constants, or copied from a ServerException.
         */
        public int code;
        /**
         * Separate from Throwable's own message. getMessage() still returns the text built from
         * the cause, not this field.
         */
        public String message;

        /**
         * Leaves message null. handleException fills it in every branch.
         */
        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }

    /**
     * 服务器返回的异常
     */
    public class ServerException extends RuntimeException {
        public int code;
        public String message;
    }
}
