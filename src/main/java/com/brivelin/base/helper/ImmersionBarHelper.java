package com.brivelin.base.helper;

import android.app.Activity;

import androidx.annotation.ColorRes;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Status bar colouring through ImmersionBar.
 */
public class ImmersionBarHelper {

    /**
     * @param darkFont          dark status bar icons and text, for a light colour
     * @param fitsSystemWindows keep the content below the status bar
     */
    public static void setStatusBarColor(Activity activity, @ColorRes int colorRes, boolean darkFont, boolean fitsSystemWindows) {
        ImmersionBar.with(activity)
                .statusBarColor(colorRes)
                .statusBarDarkFont(darkFont, 0.2f)
                .fitsSystemWindows(fitsSystemWindows)
                .init();
    }
}
