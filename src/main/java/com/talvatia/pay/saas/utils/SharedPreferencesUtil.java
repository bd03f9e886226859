/*
 * Reads and writes one private preferences file, using the application context from AppGlobals.
 * put picks the typed setter from the value's runtime class, and get picks the typed getter from
 * the default's class. A key must therefore be read with a default of the type it was written
 * with, or the default comes back. saveObject and getObject add Java serialization plus Base64
 * text on top of put and get for Serializable values.
 */
package com.talvatia.pay.saas.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.talvatia.pay.baselibrary.util.AppGlobals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Set;

/**
 * 应用配置存储，值的类型由默认值决定
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp() {
        return AppGlobals.INSTANCE.get().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = getSp().edit();
        // A null value deletes the key instead of storing anything.
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, Double included, is stored as its toString text and must be read
            // back with a String default.
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultObject) {
        SharedPreferences sp = getSp();
        try {
            if (defaultObject instanceof Integer) {
                return (T) Integer.valueOf(sp.getInt(key, (Integer) defaultObject));
            } else if (defaultObject instanceof Boolean) {
                return (T) Boolean.valueOf(sp.getBoolean(key, (Boolean) defaultObject));
            } else if (defaultObject instanceof Float) {
                return (T) Float.valueOf(sp.getFloat(key, (Float) defaultObject));
            } else if (defaultObject instanceof Long) {
                return (T) Long.valueOf(sp.getLong(key, (Long) defaultObject));
            }
            // Strings, null defaults and every other default type end here. A non-String default
            // such as a Double makes this cast throw ClassCastException, which returns the
            // default.
            return (T) sp.getString(key, (String) defaultObject);
        } catch (ClassCastException e) {
            // 存储类型与默认值类型不一致
            return defaultObject;
        }
    }

    public static void remove(String key) {
        getSp().edit().remove(key).apply();
    }

    public static Set<String> keys() {
        return getSp().getAll().keySet();
    }

    /**
     * Stores the JSON as an ordinary String value, so read it back with get(key, "").
     */
    public static void setJson(String key, String json) {
        put(key, json);
    }

    /**
     * 保存可序列化对象（Base64）
     */
    public static void saveObject(String key, Serializable object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            // Closing flushes the object stream, so bos holds the full serialized bytes before
            // they are encoded.
            oos.close();
            put(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            // On any serialization error, such as a non-serializable field, the error is only
            // logged and nothing is written.
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getObject(String key) {
        // The empty-string default makes get read the entry as a String, giving "" when the key is
        // absent.
        String value = get(key, "");
        // An absent or empty entry yields null without any decoding.
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            // Reverses saveObject by decoding the Base64 text to bytes and then deserializing
            // them. The cast to T is unchecked, so a wrong type only fails where the caller uses
            // the result.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            return (T) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            // Invalid Base64 or an unreadable stream is logged and gives null.
            return null;
        }
    }
}
