/*
 * Stand-in for com.tencent.smtt.sdk.QbSdk (Tencent X5 web SDK, not served). There is no X5 core
 * to load: initX5Environment reports the core step done and the X5 view as not loaded, and the
 * web views hand on to android.webkit.WebView.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public class QbSdk {

    private QbSdk() {
    }

    public static void initTbsSettings(Map<String, Object> settings) {
    }

    public static void setDownloadWithoutWifi(boolean allowed) {
    }

    public static void setTbsListener(TbsListener listener) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }
}
