/*
 * Returns the stored device serial. A new one is created and saved when regeneration is requested
 * or the stored serial lacks the prefix.
 */
package com.talvatia.pay.device.utils;

import java.util.UUID;

/**
 * 取不到硬件序列号的设备，用生成的序列号作为设备ID
 */
public class DeviceNmUtil {

    private static final String SP_KEY_SERIAL_NM = "SP_KEY_SERIAL_NM";

    /**
     * @param regenerate 为 true 时重新生成，否则优先返回已保存的
     * @param prefix     序列号前缀
     */
    public static String generateSerialNm(boolean regenerate, String prefix) {
        String serialNm = regenerate ? null : DeviceSharePrefUtil.get(SP_KEY_SERIAL_NM, (String) null);
        if (serialNm == null || !serialNm.startsWith(prefix)) {
            // Keeps the first 16 of the UUID's 32 hex digits, so prefix "P" gives a 17-character
            // serial.
            serialNm = prefix + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
            DeviceSharePrefUtil.put(SP_KEY_SERIAL_NM, serialNm);
        }
        return serialNm;
    }
}
