// Replacement for the LQR emotion kit (com.lqr.emoji, not served here): only the members the app
// calls.
package com.lqr.emoji;

import android.content.Context;
import android.widget.ImageView;

/** Shows the image at path in imageView. */
public interface IImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
