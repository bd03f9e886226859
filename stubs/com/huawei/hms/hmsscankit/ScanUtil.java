/*
 * Stand-in for com.huawei.hms.hmsscankit.ScanUtil (HMS Scan Kit, not served). Its code-image
 * generator is part of the scan engine, which is not here: building always fails.
 */
package com.huawei.hms.hmsscankit;

import android.graphics.Bitmap;

import com.huawei.hms.ml.scan.HmsBuildBitmapOption;

public class ScanUtil {

    private ScanUtil() {
    }

    public static Bitmap buildBitmap(String content, int type, int width, int height, HmsBuildBitmapOption option)
            throws WriterException {
        throw new WriterException("scan engine not available");
    }
}
