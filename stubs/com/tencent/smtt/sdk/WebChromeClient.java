/*
 * Stand-in for com.tencent.smtt.sdk.WebChromeClient (Tencent X5 web SDK, not served): the page
 * progress and file-chooser callbacks, which WebView hands on from the system web view.
 */
package com.tencent.smtt.sdk;

import android.net.Uri;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    /** Returns true when the client will answer filePathCallback itself. */
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return false;
    }

    /** The older file-chooser entry; the system web view never calls it. */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
    }

    /** What the page's file input asks for. */
    public static class FileChooserParams {
        FileChooserParams() {
        }
    }
}
