/*
 * Debounces clicks using one last-click time shared by all callers.
 */
package com.talvatia.pay.saas.utils;

/**
 * 防止重复点击
 */
public class ClickUtils {

    private static final int DEFAULT_INTERVAL = 500;
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(DEFAULT_INTERVAL);
    }

    /**
     * 距上次点击不足 interval 毫秒时返回 true
     */
    public static synchronized boolean isFastDoubleClick(int interval) {
        long time = System.currentTimeMillis();
        long diff = time - lastClickTime;
        // A blocked click does not reset the time; a negative diff, as after a clock change,
        // counts as a new click.
        if (diff >= 0 && diff < interval) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
