// Stand-in for the face identity service (a sign-in-like server, not to be had here): it takes a
// face photo and the person it should show, and answers a result code and message later on the
// main thread, as the service's answer comes. It refuses a request without a photo, without a
// name, or without a valid ID-card number (18 characters with a right check digit); it cannot
// compare faces, so any other request passes ("0").
package com.brivono.liveness.motion;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

public class FaceIdentityService {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_DIGITS = "10X98765432";

    public interface Callback {
        void onResult(String code, String message);
    }

    /** The photo is a Base64 image; uuid and phone go with the request as the app gives them. */
    public static void verify(String photoBase64, String uuid, String name, String phone, String idCardNo,
                              Callback callback) {
        String code;
        String message;
        if (TextUtils.isEmpty(photoBase64) || Base64.decode(photoBase64, Base64.DEFAULT).length == 0) {
            code = "1001";
            message = "未收到人脸照片";
        } else if (TextUtils.isEmpty(name) || !isIdCardNo(idCardNo)) {
            code = "1002";
            message = "身份信息不完整或身份证号有误";
        } else {
            code = "0";
            message = "认证通过";
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(code, message));
    }

    private static boolean isIdCardNo(String no) {
        if (no == null || !no.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (no.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(no.charAt(17)) == CHECK_DIGITS.charAt(sum % 11);
    }
}
