/*
 * MD5 hashing of text plus hex conversion of bytes; MD5EncodeToHex and hexStringToByte pass their
 * work on to BytesUtil.
 */
package com.talvatia.pay.http.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 与十六进制转换
 */
public class Convert {

    public static byte[] MD5Encode(String text) {
        try {
            // UTF-8 bytes are hashed, so the same text gives the same 16-byte digest on any
            // device.
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this path is not expected, and it is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return 大写十六进制 MD5
     */
    public static String MD5EncodeToHex(String text) {
        return BytesUtil.bytes2HexString(MD5Encode(text));
    }

    /**
     * @return 小写十六进制
     */
    public static String bytesToHexString(byte[] bytes) {
        return bytesToHexString(bytes, "");
    }

    /**
     * @param separator 每个字节之间的分隔符
     */
    public static String bytesToHexString(byte[] bytes, String separator) {
        // A null array gives an empty string instead of throwing.
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) sb.append(separator);
            // & 0xFF turns the byte into an int from 0 to 255, so two lowercase digits are printed
            // per byte: {0x0A, 0xFF} with ":" gives "0a:ff".
            sb.append(String.format("%02x", bytes[i] & 0xFF));
        }
        return sb.toString();
    }

    public static byte[] hexStringToByte(String hex) {
        return BytesUtil.hexString2Bytes(hex);
    }
}
