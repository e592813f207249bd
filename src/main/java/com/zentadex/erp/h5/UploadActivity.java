package com.zentadex.erp.h5;

import io.flutter.plugin.common.MethodChannel;

/**
 * The H5 page whose bridge calls go to Dart.
 */
public class UploadActivity extends BaseHtmlActivity {

    /** The JS-bridge channel to Dart, com.ccb.gongzu.h5_call, set by MainActivity. */
    public static MethodChannel mChannel;
}
