/*
 * Thin wrappers over android.util.Log: the one-argument forms use the fixed tag DialogLog, and the
 * two-argument forms take the caller's tag.
 */
package com.talvatia.pay.dialog.utils;

import android.util.Log;

/**
 * 弹窗模块日志
 */
public class DialogLogUtil {

    private static final String TAG = "DialogLog";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
