package com.talvatia.pay.dialog.utils;

/**
 * 通用工具
 */
public class Tools {

    private static long lastClickTime;

    /**
     * 防止连续点击
     *
     * @param delay 两次点击的最小间隔(毫秒)
     * @return true 距上次点击已超过delay, 本次点击有效; false 点击过快, 本次忽略
     */
    public static boolean isFastClick(int delay) {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= delay) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }
}
