/*
 * Callback that receives a finished request's HttpStatus, typed by T.
 */
package com.talvatia.pay.saas.data;

import com.talvatia.pay.http.HttpStatus;

/**
 * 接口请求结果回调
 */
public interface OnDataListener<T> {
    void callBack(HttpStatus<T> status);
}
