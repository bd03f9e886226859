/*
 * Converts dp to pixels and reads the display width and height in pixels.
 */
package com.talvatia.pay.ui.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 屏幕尺寸、dp 与 px 转换
 */
public class DisplayUtil {

    public static int dp2px(float dp) {
        // Uses the system display density, not a Context; adding 0.5 rounds to the nearest pixel,
        // so 20 dp at density 2.625 is 52.5 and becomes 53.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
