/*
 * Null-safe helpers: a null string becomes empty, and a list counts as non-empty only when it is
 * non-null and has elements.
 */
package com.talvatia.pay.saas.utils;

import java.util.List;

public class NullCheck {

    /**
     * null 转为空串
     */
    public static String getString(String str) {
        return str == null ? "" : str;
    }

    public static boolean listNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
