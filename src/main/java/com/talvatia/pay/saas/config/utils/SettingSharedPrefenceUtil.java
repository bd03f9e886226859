/*
 * Process-wide accessor for a private SharedPreferences file of settings data; it reads only the
 * server settings version.
 */
package com.talvatia.pay.saas.config.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 设置相关的本地存储
 */
public class SettingSharedPrefenceUtil {

    private static final String FILE_NAME = "setting_share_data";
    private static final String KEY_VERSION_ID = "versionId";
    private static SettingSharedPrefenceUtil instance;
    private final SharedPreferences sp;

    private SettingSharedPrefenceUtil(Context context) {
        // Takes the application context so the singleton never keeps an Activity alive.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Lazily creates the single instance under the class lock; the Context passed on later calls
     * is ignored.
     */
    public static synchronized SettingSharedPrefenceUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SettingSharedPrefenceUtil(context);
        }
        return instance;
    }

    /**
     * 服务端设置的版本号，未保存过为 "0"
     */
    public String getVersionId() {
        return sp.getString(KEY_VERSION_ID, "0");
    }
}
