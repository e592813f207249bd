package com.zentadex.erp.account;

import android.app.Activity;
import android.content.Intent;

import cn.brivelin.arouter.IAccountService;

import com.brivelin.base.helper.LogUtil;
import com.zentadex.erp.MainActivity;

/**
 * The app's account service, registered with ServiceFactory at start. A plain stand-in: signing in
 * is done by the Dart side, so no native login state is kept to clear, and the login page is the
 * Flutter screen, brought back to the front.
 */
public class AccountService implements IAccountService {

    @Override
    public void logoutClearNotify() {
        LogUtil.i("login expired, signed out");
    }

    @Override
    public void toLoginPage(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
