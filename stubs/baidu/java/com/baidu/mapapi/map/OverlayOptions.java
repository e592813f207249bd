// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.OverlayOptions (the SDK's renderer is not
// served here): what BaiduMap.addOverlay makes an overlay from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay create();
}
