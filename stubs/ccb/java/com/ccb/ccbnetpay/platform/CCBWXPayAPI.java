// Stand-in for the CCB payment SDK's com.ccb.ccbnetpay.platform.CCBWXPayAPI (a billing service,
// not served here): it keeps the app id it is started with.
package com.ccb.ccbnetpay.platform;

import android.content.Context;

public class CCBWXPayAPI {
    private static final CCBWXPayAPI INSTANCE = new CCBWXPayAPI();

    private Context context;
    private String appId;

    public static CCBWXPayAPI getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }
}
