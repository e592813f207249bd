package com.dralezo.bmap_map_dralezo.sub_handler;

import com.baidu.mapapi.search.poi.PoiFilter;

/**
 * The sort name that PoiFilter.Builder::sortName hands to the builder. The interface has nothing
 * to call back, so nothing is sent to Dart.
 */
final class PoiSortName implements PoiFilter.SortName {
}
