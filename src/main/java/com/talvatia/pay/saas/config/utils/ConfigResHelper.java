/*
 * Formats a string resource through the object held by AppGlobals.INSTANCE, so callers need no
 * Context of their own.
 */
package com.talvatia.pay.saas.config.utils;

import com.talvatia.pay.baselibrary.util.AppGlobals;

/**
 * 读取字符串资源
 */
public class ConfigResHelper {

    public static String getString(int resId, Object... formatArgs) {
        return AppGlobals.INSTANCE.get().getString(resId, formatArgs);
    }
}
