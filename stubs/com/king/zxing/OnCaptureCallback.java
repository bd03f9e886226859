/*
 * Stand-in for com.king.zxing.OnCaptureCallback (ZXingLite, not served): receives a decoded code;
 * true means the callback handled it.
 */
package com.king.zxing;

import android.graphics.Bitmap;

public interface OnCaptureCallback {
    boolean onResultCallback(String result, Bitmap barcode);
}
