/*
 * Tests how network failures become codes and texts, and what the shared client does on each call.
 * ErrorHandler.getErrorDesc maps a code string to a fixed text or returns the fallback it is
 * given. ExceptionHandle.handleException turns a Throwable into a ResponeThrowable. The handled
 * helper joins that result's code and message into one string. Two tests start a loopback
 * HttpServer, point RetrofitUtils.initClient at it, and send a raw request through the
 * OkHttpClient behind the Retrofit instance. One checks that a body equal to the not-logged-in
 * text raises a toast. The other checks that form fields and the response body reach the log.
 */
package com.brivelin.base.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivelin.base.BaseApp;
import com.brivelin.base.R;
import com.brivelin.base.base.rxnet.RetrofitUtils;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** Error codes and their texts, and the not-logged-in answer on the app's client. */
@RunWith(RobolectricTestRunner.class)
public class NetworkErrorsTest {

    @Test
    public void errorHandlerGivesEachCodesText() {
        // "opss-err-03" maps to its own text and ignores the fallback "x". The next two codes come
        // back as the fallbacks passed in.
        assertEquals("参数为空", ErrorHandler.getErrorDesc("opss-err-03", "x"));
        assertEquals("kept", ErrorHandler.getErrorDesc("opss-err-12", "kept"));
        assertEquals("unknown", ErrorHandler.getErrorDesc("zz-err-99", "unknown"));
    }

    /**
     * Joins code and message with one space, so each assertion checks both at once, e.g. "1001 "
     * followed by the parse-error text.
     */
    private static String handled(Throwable e) {
        ExceptionHandle.ResponeThrowable handled = ExceptionHandle.handleException(e);
        return handled.code + " " + handled.message;
    }

    @Test
    public void exceptionHandleGivesEachFailureItsCode() {
        // The expected texts are read from string resources through BaseApp's context, so the
        // assertions follow the resources rather than fixed literals.
        String netError = BaseApp.getContext().getString(R.string.base_net_error);
        // A 404 wrapped in HttpException gives code 1003 with the network-error text. A
        // ConnectException, in the last test, gives 1002 with the same text.
        Response<?> notFound = Response.error(404, ResponseBody.create(MediaType.get("text/plain"), "no"));
        assertEquals("1003 " + netError, handled(new HttpException(notFound)));
        assertEquals("1001 " + BaseApp.getContext().getString(R.string.base_parse_error), handled(new JsonParseException("bad")));
        assertEquals("1005 " + BaseApp.getContext().getString(R.string.base_credential_verify_error), handled(new SSLHandshakeException("bad")));
        // A SocketTimeoutException gets code 1000 and the unknown-error text, not a network code.
        assertEquals("1000 " + BaseApp.getContext().getString(R.string.base_unknown_error), handled(new SocketTimeoutException()));
    }

    @Test
    public void notLoggedInAnswerShowsItsToast() throws Exception {
        String noLogin = BaseApp.getContext().getString(R.string.base_no_login);
        // Port 0 lets the system pick a free port, which is read back through
        // server.getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Every path is answered with status 200 and exactly the not-logged-in text, with its
            // byte length declared up front.
            byte[] body = noLogin.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            // Re-initialises the shared client against this server. The base URL ends in "/", as
            // Retrofit requires.
            RetrofitUtils.initClient("http://127.0.0.1:" + server.getAddress().getPort() + "/", null);
            // Casting the call factory to OkHttpClient sends a plain request that skips Retrofit's
            // service interfaces but still uses the client's configuration.
            OkHttpClient client = (OkHttpClient) RetrofitUtils.getClient().callFactory();
            // The response is closed at once, because only the call's side effects are checked.
            client.newCall(new Request.Builder().url(RetrofitUtils.getClient().baseUrl().url()).build()).execute().close();
            // Idling the main looper runs the toast posted during the call, so ShadowToast can see
            // it.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(noLogin, ShadowToast.getTextOfLatestToast());
        } finally {
            // Stopping in finally frees the port even when the assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void casesLeftOverAndTheCallLog() throws Exception {
        assertEquals("1002 " + BaseApp.getContext().getString(R.string.base_net_error), handled(new ConnectException()));

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Content length 7 matches the seven bytes of "ok-body".
            exchange.sendResponseHeaders(200, 7);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("ok-body".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        try {
            RetrofitUtils.initClient("http://127.0.0.1:" + server.getAddress().getPort() + "/", null);
            OkHttpClient client = (OkHttpClient) RetrofitUtils.getClient().callFactory();
            // FormBody encodes the "&" in "a&b" on the wire. The log is still expected to hold the
            // plain pairs as "{city=a&b,page=1}".
            FormBody form = new FormBody.Builder().add("city", "a&b").add("page", "1").build();
            client.newCall(new Request.Builder().url(RetrofitUtils.getClient().baseUrl().url()).post(form).build()).execute().close();
        } finally {
            server.stop(0);
        }
        // Joins all captured log messages with newlines, so one contains check finds text in any
        // entry.
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            log.append(item.msg).append('\n');
        }
        assertTrue(log.toString().contains("{city=a&b,page=1}"));
        assertTrue(log.toString().contains("ok-body"));
    }
}
