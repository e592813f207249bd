// Replacement for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiAddrInfo. stubs/baidu's data
// holds no address results, so its searches make none.
package com.baidu.mapapi.search.poi;

public class PoiAddrInfo {
}
