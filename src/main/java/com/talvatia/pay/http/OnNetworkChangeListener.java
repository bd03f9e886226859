/*
 * Receives network state changes and, through httpResponse, the status of each finished request.
 */
package com.talvatia.pay.http;

public interface OnNetworkChangeListener {
    void onNetworkChange(boolean netOpen, boolean networkAvailable);

    void onNetworkEthChange(boolean available);

    void onNetworkHttpWifi(boolean available);

    /**
     * 每次请求结束后在主线程回调
     */
    void httpResponse(HttpStatus status);
}
