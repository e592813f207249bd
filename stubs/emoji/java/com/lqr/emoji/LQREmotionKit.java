// Replacement for the LQR emotion kit (com.lqr.emoji, not served here): only the members the app
// calls. init keeps the app context and the loader that shows the emotion images.
package com.lqr.emoji;

import android.content.Context;

public class LQREmotionKit {
    private static Context sContext;
    private static IImageLoader sImageLoader;

    public static void init(Context context, IImageLoader imageLoader) {
        sContext = context.getApplicationContext();
        sImageLoader = imageLoader;
    }
}
