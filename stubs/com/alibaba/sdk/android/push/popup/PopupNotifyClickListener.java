/*
 * Stand-in for com.alibaba.sdk.android.push.popup.PopupNotifyClickListener (Aliyun push SDK, not
 * served): receives an opened push notice.
 */
package com.alibaba.sdk.android.push.popup;

import java.util.Map;

public interface PopupNotifyClickListener {
    void onSysNoticeOpened(String title, String summary, Map<String, String> extras);
}
