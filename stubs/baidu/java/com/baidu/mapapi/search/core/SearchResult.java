// Replacement for the Baidu search SDK's com.baidu.mapapi.search.core.SearchResult (the search
// servers are not reachable here; stubs/baidu searches its own data): the base of every result,
// with its error code.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }
}
