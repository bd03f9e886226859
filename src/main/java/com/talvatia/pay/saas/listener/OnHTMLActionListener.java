/*
 * Single callback through which an HTML page asks its host to close.
 */
package com.talvatia.pay.saas.listener;

/**
 * H5页面动作回调
 */
public interface OnHTMLActionListener {
    void close();
}
