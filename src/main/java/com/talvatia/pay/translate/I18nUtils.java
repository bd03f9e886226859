/*
 * Returns a string resource looked up through the object that AppGlobals.INSTANCE.get() returns.
 */
package com.talvatia.pay.translate;

import com.talvatia.pay.baselibrary.util.AppGlobals;

/**
 * 按当前语言读取字符串资源
 */
public class I18nUtils {

    public static String getString(int resId) {
        return AppGlobals.INSTANCE.get().getString(resId);
    }
}
