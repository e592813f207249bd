// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdate (the SDK's renderer is not
// served here): a change of a map's status, made by MapStatusUpdateFactory and applied by BaiduMap.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    interface Change {
        /** The target and zoom that the change gives from the current status. */
        MapStatus to(Projection current);
    }

    final Change change;

    MapStatusUpdate(Change change) {
        this.change = change;
    }
}
