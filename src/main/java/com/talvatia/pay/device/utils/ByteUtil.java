/*
 * Converts between byte arrays and uppercase hex strings, two characters per byte.
 */
package com.talvatia.pay.device.utils;

/**
 * 字节与16进制字符串互转
 */
public class ByteUtil {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * 字节数组转大写16进制字符串，null 返回 ""
     */
    public static String bytes2HexStr(byte[] src) {
        if (src == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(src.length * 2);
        for (byte b : src) {
            // Masking after the shift removes sign extension, so byte -1 gives "FF".
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * 16进制字符串转字节数组，奇数长度时忽略最后一位，空串返回空数组
     */
    public static byte[] hexStr2bytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        // Pairs are parsed in order: "1A2" gives one byte 0x1A, and a pair that is not hex throws
        // NumberFormatException.
        int len = hex.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return result;
    }
}
