package com.talvatia.pay.saas.listener;

/**
 * 通用回调：state 成功与否，hint 提示，msg 携带的数据
 */
public interface Callback<T> {
    void onCallback(boolean state, String hint, T msg);
}
