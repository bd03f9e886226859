/*
 * Receives the finished barcode text, such as the strings InputScannerManager assembles.
 */
package com.talvatia.pay.saas.listener;

/**
 * 扫码枪扫码结果回调
 */
public interface OnScannerListener {
    void onScannerResult(String result);
}
