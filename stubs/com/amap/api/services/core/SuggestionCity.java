/*
 * Stand-in for com.amap.api.services.core.SuggestionCity (AMap search SDK, not served): a city
 * the search service suggests when a keyword finds nothing.
 */
package com.amap.api.services.core;

public class SuggestionCity {

    private String cityName;
    private String cityCode;
    private String adCode;

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }
}
