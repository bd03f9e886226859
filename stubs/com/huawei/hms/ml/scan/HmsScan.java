/*
 * Stand-in for com.huawei.hms.ml.scan.HmsScan (HMS Scan Kit, not served): one recognised code.
 * No scan engine runs here: one is made only for a code handed to RemoteView.deliver().
 */
package com.huawei.hms.ml.scan;

public class HmsScan {
    /** Every code format: what the scanning view is set to recognise. */
    public static final int ALL_SCAN_TYPE = 0;

    public String originalValue;
}
