/*
 * Empty hooks for the stages of a request, so a subclass overrides only the ones it needs.
 */
package com.talvatia.pay.http;

/**
 * 请求回调；onParseRspData 在请求线程，onResponse 在主线程
 */
public class HttpCallback {

    public void onHttpStart() {
    }

    public void loadCache() {
    }

    public void onParseRspData(HttpStatus status) {
    }

    public void onResponse(HttpStatus status) {
    }
}
