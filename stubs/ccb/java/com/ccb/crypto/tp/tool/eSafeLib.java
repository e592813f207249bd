// Stand-in for the CCB crypto library's eSafeLib (not served here): verify() holds only when the
// MD5 it was given matches the MD5 of a certificate that the app is signed with. An app without a
// signing certificate (as under Robolectric) never passes.
package com.ccb.crypto.tp.tool;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class eSafeLib {
    private final Context context;
    private final String md5Str;

    public eSafeLib(Context context, String md5Str) {
        this.context = context;
        this.md5Str = md5Str;
    }

    public boolean verify() throws Exception {
        PackageInfo info = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        if (md5Str == null || info.signatures == null) {
            return false;
        }
        String wanted = md5Str.replace(":", "");
        for (Signature signature : info.signatures) {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(signature.toByteArray())) {
                hex.append(String.format("%02x", b));
            }
            if (hex.toString().equalsIgnoreCase(wanted)) {
                return true;
            }
        }
        return false;
    }
}
