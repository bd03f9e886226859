/*
 * Stand-in for com.tencent.smtt.sdk.TbsListener (Tencent X5 web SDK, not served): progress of the
 * X5 core's download and install. Nothing is downloaded here, so it is never called.
 */
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int progress);

    void onInstallFinish(int progress);

    void onDownloadProgress(int progress);
}
