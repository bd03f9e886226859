/*
 * Stand-in for com.amap.api.services.poisearch.PoiResult (AMap search SDK, not served): the places
 * one POI search found. The stand-in search finds none, so none is made.
 */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;

public class PoiResult {

    private PoiSearch.Query query;
    private ArrayList<PoiItem> pois;
    private ArrayList<SuggestionCity> suggestionCitys;

    private PoiResult() {
    }

    public PoiSearch.Query getQuery() {
        return query;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    public ArrayList<SuggestionCity> getSearchSuggestionCitys() {
        return suggestionCitys;
    }
}
