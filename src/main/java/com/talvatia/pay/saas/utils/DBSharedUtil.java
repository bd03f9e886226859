/*
 * Stores int values, such as database versions, in a separate private preferences file; init must
 * run before get or put, because sp starts out null.
 */
package com.talvatia.pay.saas.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 数据库版本等信息，单独存储
 */
public class DBSharedUtil {

    private static final String FILE_NAME = "db_share_data";
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static int get(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public static void put(String key, int value) {
        // apply writes to disk asynchronously.
        sp.edit().putInt(key, value).apply();
    }
}
