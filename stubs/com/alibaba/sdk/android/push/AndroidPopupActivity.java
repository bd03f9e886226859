/*
 * Stand-in for com.alibaba.sdk.android.push.AndroidPopupActivity (Aliyun push SDK, not served):
 * the screen a push notification opens, told of the opened notice through onSysNoticeOpened.
 * There is no push channel here, so no notice arrives and it is never called.
 */
package com.alibaba.sdk.android.push;

import android.app.Activity;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extras);
}
