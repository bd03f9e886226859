/*
 * Stand-in for com.amap.api.services.help.InputtipsQuery (AMap search SDK, not served): the typed
 * keyword and city of an input-tip request.
 */
package com.amap.api.services.help;

public class InputtipsQuery {

    public InputtipsQuery(String keyword, String city) {
    }

    public void setCityLimit(boolean cityLimit) {
    }
}
