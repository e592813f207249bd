// Replacement for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiSortType: the order of a
// nearby search's POIs. stubs/baidu's data has no popularity, so both give the nearest first.
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    comprehensive,
    distance_from_near_to_far
}
