package cn.brivelin.arouter;

import android.app.Activity;

/**
 * The account service: what the other modules do when the login has expired.
 */
public interface IAccountService {

    /** Clears the login state and tells the app about it. */
    void logoutClearNotify();

    /** Opens the login page from the given screen. */
    void toLoginPage(Activity activity);
}
