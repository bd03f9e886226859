/*
 * Checks whether a string contains at least one percent escape.
 */
package com.talvatia.pay.http.utils;

/**
 * 判断字符串是否经过 URL 编码
 */
public class UrlEncoderUtils {

    /**
     * 含有 %XX（XX 为十六进制）即认为已编码
     */
    public static boolean hasUrlEncoded(String str) {
        if (str == null) return false;
        // Looks at each "%" that has two characters after it: "a%2F" gives true, while "100%" and
        // "%zz" give false.
        for (int i = str.indexOf('%'); i >= 0 && i + 2 < str.length(); i = str.indexOf('%', i + 1)) {
            if (Character.digit(str.charAt(i + 1), 16) >= 0 && Character.digit(str.charAt(i + 2), 16) >= 0) {
                return true;
            }
        }
        return false;
    }
}
