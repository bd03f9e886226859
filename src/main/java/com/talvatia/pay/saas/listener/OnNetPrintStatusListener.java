/*
 * Callbacks for a network printer check: start, then progress with a host and message, then end
 * with success.
 */
package com.talvatia.pay.saas.listener;

/**
 * 网络打印机状态检测回调
 */
public interface OnNetPrintStatusListener {
    void onNetPrintCheckStart();

    void onNetPrintCheckProgress(float progress, String host, String msg);

    void onNetPrintCheckEnd(boolean success, String msg);
}
