/*
 * Shrinks text for longer content: over 30 characters gives 8, over 20 gives 10, over 10 gives 14,
 * and otherwise the style is kept. Empty content or a style of zero or less gives 0.
 */
package com.brivelin.base.views.looper;

import android.text.TextUtils;

public class FitSizeController {

    public static int getFitTextSize(String content, int style) {
        if (TextUtils.isEmpty(content) || style <= 0) {
            return 0;
        }
        int textSize = style;
        if (content.length() > 30) {
            textSize = 8;
        } else if (content.length() > 20) {
            textSize = 10;
        } else if (content.length() > 10) {
            textSize = 14;
        }
        return textSize;
    }
}
