/*
 * Computes a short MAC string. getMac folds the data into 8 bytes with XOR, turns them to hex,
 * then runs two DES rounds through des with an XOR between them. Any failure inside getMac is
 * logged and gives "".
 */
package com.talvatia.pay.http.utils;

import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * ECB 方式计算 MAC：数据按 8 字节分组异或，结果转十六进制后分两半，
 * 前半 DES 加密后与后半异或再加密，取十六进制前 8 位
 */
public class MacEcbUtils {
    private static final String TAG = "MacEcbUtils";

    public static String getMac(String key, String data, String charset) {
        try {
            byte[] bytes = data.getBytes(charset);
            byte[] xor = new byte[8];
            for (int i = 0; i < bytes.length; i++) {
                // Byte i goes into slot i % 8, so a 10-byte input also XORs bytes 8 and 9 into
                // slots 0 and 1.
                xor[i % 8] ^= bytes[i];
            }
            String hex = BytesUtil.bytes2HexString(xor);
            // 十六进制密钥按字节解析，否则取字符编码后的前 8 字节
            byte[] keyBytes = key.matches("[0-9a-fA-F]{16,}") ? BytesUtil.hexString2Bytes(key) : key.getBytes(charset);
            // The hex characters themselves, not their byte values, are encrypted, and the second
            // half is used below.
            byte[] enc = des(keyBytes, hex.substring(0, 8).getBytes(charset));
            byte[] right = hex.substring(8).getBytes(charset);
            for (int i = 0; i < 8; i++) {
                enc[i] ^= right[i];
            }
            // The output of the second encryption is turned to hex and cut to its first 8
            // characters.
            return BytesUtil.bytes2HexString(des(keyBytes, enc)).substring(0, 8);
        } catch (Exception e) {
            Log.e(TAG, "getMac error", e);
            return "";
        }
    }

    private static byte[] des(byte[] key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
        // Only key bytes 0 to 7 are used, and a shorter key throws here and yields ""; NoPadding
        // needs input in whole 8-byte blocks.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, 0, 8, "DES"));
        return cipher.doFinal(data);
    }
}
