/*
 * Robolectric tests that feed raw response bytes to RecordingSubscriber's onNext and check how the
 * error path routes them. Login-expiry codes sign the user out and show a dialog whose confirm
 * opens the login page from the current screen; other error codes are reported as failures with a
 * dialog whose message may be replaced; bytes that are not a response become app-error. A
 * MainActivity is started before each test, and where sign-out matters the account service in the
 * ServiceFactory singleton is swapped for a recorder.
 */
package com.brivelin.base.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import cn.brivelin.arouter.IAccountService;
import cn.brivelin.arouter.ServiceFactory;

import com.brivelin.base.BaseApp;
import com.brivelin.base.R;
import com.brivelin.proto.Mapsearchhouse.Map_SearchKeywordRes;
import com.brivelin.proto.Reqres;
import com.zentadex.erp.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** How one response's code is routed: the branches the map requests rest on. */
@RunWith(RobolectricTestRunner.class)
public class ErrorBaseSubscriberTest {
    private Activity activity;

    @Before
    public void setUp() {
        // The started MainActivity is the screen the login page is expected to open from.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static RecordingSubscriber<Map_SearchKeywordRes.Builder> answer(byte[] bytes) {
        // The empty builder is what a successful payload would be parsed into.
        RecordingSubscriber<Map_SearchKeywordRes.Builder> subscriber = new RecordingSubscriber<>(Map_SearchKeywordRes.newBuilder());
        subscriber.onNext(bytes);
        // Running the main looper lets anything posted by onNext finish before the results are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return subscriber;
    }

    private static byte[] envelope(String code, String errMsg) {
        // A Result_Res envelope carrying only a code and a message, serialized as a server reply.
        return Reqres.Result_Res.newBuilder().setCode(code).setErrMsg(errMsg).build().toByteArray();
    }

    @Test
    public void loginExpirySignsOutAndItsDialogLeadsToLogin() {
        assertTrue(ServiceFactory.getInstance().getAccountService() != null);
        int[] signOuts = {0};
        Activity[] loginFrom = {null};
        // Records sign-outs and the screen login is opened from, in place of the real account
        // service.
        ServiceFactory.getInstance().setAccountService(new IAccountService() {
            @Override
            public void logoutClearNotify() {
                signOuts[0]++;
            }

            @Override
            public void toLoginPage(Activity from) {
                loginFrom[0] = from;
            }
        });

        RecordingSubscriber<Map_SearchKeywordRes.Builder> subscriber = answer(envelope("opss-err-31", "登录过期"));

        // No success is reported for an expiry code.
        assertNull(subscriber.success);
        assertEquals(1, signOuts[0]);
        // Dialog text is 错误码：, the code, a space and a newline, then 错误信息： and the message.
        assertTrue(RecordingSubscriber.shownDialogStrings().contains("错误码：opss-err-31 \n错误信息：登录过期"));
        String know = BaseApp.getContext().getString(R.string.base_know);
        for (TextView text : RecordingSubscriber.shownDialogTexts()) {
            if (know.equals(text.getText().toString())) {
                text.performClick();
            }
        }
        assertSame(activity, loginFrom[0]);

        // Cleared so the second check proves that opss-err-41 also leads to login.
        loginFrom[0] = null;
        // opss-err-41 with a token-expiry message is handled like opss-err-31: a second sign-out
        // and the same dialog.
        answer(envelope("opss-err-41", "TokenExpiredException"));
        assertEquals(2, signOuts[0]);
        for (TextView text : RecordingSubscriber.shownDialogTexts()) {
            if (know.equals(text.getText().toString())) {
                text.performClick();
            }
        }
        assertSame(activity, loginFrom[0]);
    }

    @Test
    public void serverExceptionTextIsHidden() {
        RecordingSubscriber<Map_SearchKeywordRes.Builder> subscriber = answer(envelope("opss-err-01", "java.lang.NullPointerException"));

        // The code is still passed on as the failure, but the Java exception name in errMsg is
        // replaced by 服务异常 in the dialog.
        assertEquals("opss-err-01", subscriber.failCode);
        assertTrue(RecordingSubscriber.shownDialogStrings().contains("错误码：opss-err-01 \n错误信息：服务异常"));
    }

    @Test
    public void unreadableAnswerIsAnAppError() {
        // An HTML error page cannot be parsed as a response, so the failure code is app-error and
        // the dialog shows the generic message.
        RecordingSubscriber<Map_SearchKeywordRes.Builder> subscriber = answer("<html>502</html>".getBytes());

        assertEquals("app-error", subscriber.failCode);
        assertTrue(RecordingSubscriber.shownDialogStrings().contains("错误码：app-error \n错误信息：服务异常"));
    }
}
