/*
 * Thin wrappers over XLog debug logging; the tagged form joins the tag and the message with a
 * space.
 */
package com.talvatia.pay.saas.utils;

import com.elvishew.xlog.XLog;

public class Logger {

    public static void d(String msg) {
        XLog.d(msg);
    }

    public static void d(String tag, String msg) {
        XLog.d(tag + " " + msg);
    }
}
