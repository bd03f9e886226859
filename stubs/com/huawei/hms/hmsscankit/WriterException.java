/*
 * Stand-in for com.huawei.hms.hmsscankit.WriterException (HMS Scan Kit, not served): a code image
 * could not be made.
 */
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}
