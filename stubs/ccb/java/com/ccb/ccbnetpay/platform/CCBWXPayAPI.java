// Stand-in for the CCB payment SDK's com.ccb.ccbnetpay.platform.CCBWXPayAPI (a billing service,
// not served here): it keeps the app id it is started with, and every order handed to it stays
// unpaid; nothing here can make it pay.
package com.ccb.ccbnetpay.platform;

import android.app.Activity;
import android.content.Context;

public class CCBWXPayAPI {
    private static final CCBWXPayAPI INSTANCE = new CCBWXPayAPI();

    private Context context;
    private String appId;

    /** What the SDK tells of an order it was handed. */
    public interface PayListener {
        void onResult(String orderId, boolean paid);
    }

    public static CCBWXPayAPI getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }

    /** Pays the order, of the amount in yuan: here the order always stays unpaid. */
    public void pay(Activity activity, String orderId, String amount, PayListener listener) {
        listener.onResult(orderId, false);
    }
}
