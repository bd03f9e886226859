package com.talvatia.pay.saas.listener;

/**
 * 网页要求关闭所在页面时的回调
 */
public interface OnHTMLActionListener {
    void close();
}
