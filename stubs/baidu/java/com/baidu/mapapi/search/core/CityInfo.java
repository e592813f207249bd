// Replacement for the Baidu search SDK's com.baidu.mapapi.search.core.CityInfo: a city suggested
// by a POI search. The replacement's in-city search suggests none, so nothing here makes one.
package com.baidu.mapapi.search.core;

public class CityInfo {
}
