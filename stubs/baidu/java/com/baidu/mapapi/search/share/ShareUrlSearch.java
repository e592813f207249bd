// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.share.ShareUrlSearch: the SDK asks its
// server for a short URL and hands it to a listener, but no caller sets a listener, so a request
// only answers whether it could be sent: an option is given (with a place, for a location).
package com.baidu.mapapi.search.share;

public class ShareUrlSearch {

    private ShareUrlSearch() {
    }

    public static ShareUrlSearch newInstance() {
        return new ShareUrlSearch();
    }

    public boolean requestPoiDetailShareUrl(PoiDetailShareURLOption option) {
        return option != null;
    }

    public boolean requestLocationShareUrl(LocationShareURLOption option) {
        return option != null && option.location != null;
    }
}
