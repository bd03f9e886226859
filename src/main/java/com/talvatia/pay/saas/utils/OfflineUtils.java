/*
 * Loads offline settings from shared preferences into static state. initOffline must run before
 * getOfflineHost returns anything but null. It also passes the mode flag to DBConstHelps.
 */
package com.talvatia.pay.saas.utils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.manager.DBConstHelps;

public class OfflineUtils {


    private static String offlineHost;


    /**
     * 获取离线缓存IP
     */
    public static void initOffline() {
        offlineHost = SharedPreferencesUtil.get("offline_server", "");
        // True only on an exact match with the literal; a missing key gives "" and turns offline
        // mode off.
        LMAppConfig.ENABLE_OFFLINE = "离线".equals(SharedPreferencesUtil.get("order_pay_model", ""));
        XLog.i(" 离线开关 ENABLE_OFFLINE : " + LMAppConfig.ENABLE_OFFLINE + "  缓存IP： " + offlineHost);

        DBConstHelps.setIsOfflineMode(LMAppConfig.ENABLE_OFFLINE);

    }


    public static String getOfflineHost() {
        return offlineHost;
    }


}
