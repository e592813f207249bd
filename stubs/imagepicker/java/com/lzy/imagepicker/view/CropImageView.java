// Replacement for the lzy ImagePicker (com.lzy.imagepicker, not served here): only the members the
// app calls.
package com.lzy.imagepicker.view;

/** The crop view; only its crop box shapes are used. */
public class CropImageView {
    public enum Style {
        RECTANGLE
    }
}
