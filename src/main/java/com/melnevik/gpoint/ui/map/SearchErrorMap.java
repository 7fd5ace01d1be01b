/*
 * Maps SearchResult.ERRORNO constants to small fixed case numbers by ordinal, so a switch on an
 * error code can use those numbers.
 */
package com.melnevik.gpoint.ui.map;

import com.baidu.mapapi.search.core.SearchResult;

final class SearchErrorMap
{

    /**
     * Indexed by ordinal; NO_ERROR, NOT_SUPPORT_BUS, NOT_SUPPORT_BUS_2CITY, RESULT_NOT_FOUND and
     * ST_EN_TOO_NEAR get 1 to 5, and every other constant stays 0.
     */
    static final int $SwitchMap$com$baidu$mapapi$search$core$SearchResult$ERRORNO[];

    static 
    {
        $SwitchMap$com$baidu$mapapi$search$core$SearchResult$ERRORNO = new int[SearchResult.ERRORNO.values().length];
        // Each entry sits in its own try, so if the linked SDK lacks a constant, the
        // NoSuchFieldError leaves only that slot at 0 instead of failing class initialization.
        try
        {
            $SwitchMap$com$baidu$mapapi$search$core$SearchResult$ERRORNO[SearchResult.ERRORNO.NO_ERROR.ordinal()] = 1;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        try
        {
            $SwitchMap$com$baidu$mapapi$search$core$SearchResult$ERRORNO[SearchResult.ERRORNO.NOT_SUPPORT_BUS.ordinal()] = 2;
        }
        catch(NoSuchFieldError nosuchfielderror1) { }
        try
        {
            $SwitchMap$com$baidu$mapapi$search$core$SearchResult$ERRORNO[SearchResult.ERRORNO.NOT_SUPPORT_BUS_2CITY.ordinal()] = 3;
        }
        catch(NoSuchFieldError nosuchfielderror2) { }
        try
        {
            $SwitchMap$com$baidu$mapapi$search$core$SearchResult$ERRORNO[SearchResult.ERRORNO.RESULT_NOT_FOUND.ordinal()] = 4;
        }
        catch(NoSuchFieldError nosuchfielderror3) { }
        try
        {
            $SwitchMap$com$baidu$mapapi$search$core$SearchResult$ERRORNO[SearchResult.ERRORNO.ST_EN_TOO_NEAR.ordinal()] = 5;
        }
        catch(NoSuchFieldError nosuchfielderror4) { }
    }
}
