// Replacement for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiIndoorInfo. stubs/baidu's data
// holds no indoor POIs, so its searches make none.
package com.baidu.mapapi.search.poi;

public class PoiIndoorInfo {
}
