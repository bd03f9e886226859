/*
 * Static wrapper over one private SharedPreferences file for device settings, storing strings,
 * booleans and serialized objects. Every method uses the field set by init, so init must run
 * first.
 */
package com.talvatia.pay.device.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 设备配置的本地存储，需先调用 init
 */
public class DeviceSharePrefUtil {

    private static final String SP_NAME = "device_share_pref";
    private static SharedPreferences sp;

    public static void init(Context context) {
        // Uses the application context so the preferences do not hold on to an Activity.
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        sp.edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static String get(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static boolean get(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * 对象序列化后以Base64保存，传 null 时删除
     */
    public static void saveObject(String key, Serializable obj) {
        if (obj == null) {
            sp.edit().remove(key).apply();
            return;
        }
        // Serialization errors, such as a non-serializable field, are only printed, and any
        // earlier value for the key stays in place.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            oos.close();
            sp.edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 没有保存或读取失败时返回 null
     */
    public static Object getObject(String key) {
        String value = sp.getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            // Both sides use NO_WRAP, so encoding and decoding match. A corrupt string or a
            // missing class yields null.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            Object obj = ois.readObject();
            ois.close();
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
