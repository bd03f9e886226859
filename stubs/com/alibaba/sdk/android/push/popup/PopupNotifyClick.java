/*
 * Stand-in for com.alibaba.sdk.android.push.popup.PopupNotifyClick (Aliyun push SDK, not served):
 * reads an opened push notice from the intent that started a screen. Without the push channel no
 * intent carries one, so the listener is never called.
 */
package com.alibaba.sdk.android.push.popup;

import android.app.Activity;
import android.content.Intent;

public class PopupNotifyClick {

    public PopupNotifyClick(PopupNotifyClickListener listener) {
    }

    public void onCreate(Activity activity, Intent intent) {
    }
}
