/*
 * Callbacks for one DownloadManager.DownloadBean: start, bytes so far against the total, then end
 * with a success flag and a message.
 */
package com.talvatia.pay.saas.listener;

import com.talvatia.pay.saas.manager.DownloadManager;

/**
 * 文件下载进度回调
 */
public interface OnDownloadListener {
    void onDownloadStart(DownloadManager.DownloadBean bean);

    void onDownloadProgress(DownloadManager.DownloadBean bean, long bytesCount, long totalCount);

    void onDownloadEnd(DownloadManager.DownloadBean bean, boolean success, String msg);
}
