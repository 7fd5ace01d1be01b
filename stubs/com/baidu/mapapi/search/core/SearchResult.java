// Stand-in for the Baidu map SDK: base of the route search results, with the error of the search.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND, ST_EN_TOO_NEAR, NOT_SUPPORT_BUS, NOT_SUPPORT_BUS_2CITY }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
