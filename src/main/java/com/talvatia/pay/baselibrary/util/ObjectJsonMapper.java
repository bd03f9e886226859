/*
 * Converts between JSON and objects through one shared Gson instance, and turns empty input or
 * parse failures into a logged null or an empty list instead of an exception.
 */
package com.talvatia.pay.baselibrary.util;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * json 与对象互转
 */
public class ObjectJsonMapper {
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * 解析失败返回 null
     */
    public static <T> T parseJsonObject(String json, Class<T> cls) {
        // Null or empty strings return null without reaching Gson.
        if (TextUtils.isEmpty(json)) return null;
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            XLog.e("parseJsonObject " + cls.getSimpleName() + " error: " + e.getMessage());
            return null;
        }
    }

    /**
     * 解析失败或为空时返回空列表
     */
    public static <T> List<T> parseJsonList(String json, TypeToken<? extends List<T>> typeToken) {
        List<T> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                list = gson.fromJson(json, typeToken.getType());
            } catch (Exception e) {
                XLog.e("parseJsonList error: " + e.getMessage());
            }
        }
        // Gson returns null for input such as the literal null, which also ends up as a new empty
        // ArrayList, so callers never get null here.
        return list == null ? new ArrayList<T>() : list;
    }
}
