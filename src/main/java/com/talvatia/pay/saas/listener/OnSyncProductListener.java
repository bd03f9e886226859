/*
 * Callbacks for product sync: start, then progress with a value, title and message, then end with
 * success.
 */
package com.talvatia.pay.saas.listener;

/**
 * 商品同步进度回调
 */
public interface OnSyncProductListener {
    void onSyncProductStart();

    void onSyncProductProgress(float progress, String title, String msg);

    void onSyncProductEnd(boolean success, String msg);
}
