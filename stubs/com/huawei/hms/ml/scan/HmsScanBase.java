/*
 * Stand-in for com.huawei.hms.ml.scan.HmsScanBase (HMS Scan Kit, not served): the code type the
 * code generator is asked for.
 */
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
}
