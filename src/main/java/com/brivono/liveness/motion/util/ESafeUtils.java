/*
 * Builds the shared eSafeLib from a context and digest string and returns its verify() result, or
 * false when construction or verification throws.
 */
package com.brivono.liveness.motion.util;

import android.content.Context;
import android.util.Log;

import com.ccb.crypto.tp.tool.eSafeLib;

public class ESafeUtils {
    /**
     * Holds the last successfully constructed instance, even when its verification failed.
     */
    public static eSafeLib esafe;

    public static boolean initESafe(Context context, String md5Str) {
        try {
            esafe = new eSafeLib(context, md5Str);
            if (esafe!=null){
                boolean verify = esafe.verify();
                Log.d("ESafeUtils","verify:"+verify);
                return verify;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
