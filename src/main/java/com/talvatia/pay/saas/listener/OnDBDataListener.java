/*
 * Receives a success flag and the result data of a local database query.
 */
package com.talvatia.pay.saas.listener;

/**
 * 本地数据库查询结果回调
 */
public interface OnDBDataListener<T> {
    void onDbResult(boolean success, T data);
}
