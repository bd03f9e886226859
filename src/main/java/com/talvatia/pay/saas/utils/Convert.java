package com.talvatia.pay.saas.utils;

import java.security.MessageDigest;

/**
 * 十六进制、MD5 转换
 */
public class Convert {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static String bytesToHexString(byte[] bytes) {
        return bytesToHexString(bytes, "");
    }

    public static String bytesToHexString(byte[] bytes, String separator) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) sb.append(separator);
            sb.append(HEX[(bytes[i] >> 4) & 0x0F]).append(HEX[bytes[i] & 0x0F]);
        }
        return sb.toString();
    }

    public static byte[] hexStringToByte(String hex) {
        hex = hex.replace(" ", "").toUpperCase();
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return result;
    }

    public static byte[] MD5Encode(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    /**
     * MD5 十六进制大写串
     */
    public static String MD5EncodeToHex(String text) {
        return bytesToHexString(MD5Encode(text));
    }
}
