/*
 * Callbacks for a download's progress and for its final success flag with a message.
 */
package com.talvatia.pay.http;

public interface OnDownloadListener {
    void onDownloadProgress(int progress);

    void onDownloadCallback(boolean success, String msg);
}
