/*
 * Stand-in for com.alibaba.sdk.android.push.CloudPushService (Aliyun push SDK, not served). There
 * is no push channel here: registering and binding an account fail, and there is no device id.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

public class CloudPushService {

    public void register(Context context, String appKey, String appSecret, CommonCallback callback) {
        callback.onFailed("-1", "no push service");
    }

    public void bindAccount(String account, CommonCallback callback) {
        callback.onFailed("-1", "no push service");
    }

    public String getDeviceId() {
        return null;
    }
}
