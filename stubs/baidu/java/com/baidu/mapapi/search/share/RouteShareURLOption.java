// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.share.RouteShareURLOption. No caller
// shares a route or names a mode, so RouteShareMode has no constants.
package com.baidu.mapapi.search.share;

public class RouteShareURLOption {

    public enum RouteShareMode {
        ;

        public int getRouteShareMode() {
            return ordinal();
        }
    }
}
