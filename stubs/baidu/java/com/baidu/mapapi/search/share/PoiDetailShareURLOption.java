// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.share.PoiDetailShareURLOption: a POI
// detail page to share. No caller sets anything on it.
package com.baidu.mapapi.search.share;

public class PoiDetailShareURLOption {
}
