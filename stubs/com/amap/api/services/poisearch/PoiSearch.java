/*
 * Stand-in for com.amap.api.services.poisearch.PoiSearch (AMap search SDK, not served). The
 * search service is not here: searchPOIAsyn answers, on the main thread, with no result and a
 * failure code.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;

public class PoiSearch {

    /** Anything but AMapException.CODE_AMAP_SUCCESS is a failure to the callers. */
    private static final int CODE_NOT_AVAILABLE = -1;

    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onPoiSearched(null, CODE_NOT_AVAILABLE));
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** Keyword, POI type and city of a search, and the page wanted. */
    public static class Query {

        private int pageNum;
        private int pageSize = 20;
        private boolean cityLimit;

        public Query(String query, String ctgr, String city) {
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public boolean getCityLimit() {
            return cityLimit;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }
}
