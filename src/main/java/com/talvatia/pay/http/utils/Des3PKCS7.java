/*
 * Decrypts Base64 text with 3DES in ECB mode, building the key from the UTF-8 bytes of the given
 * string.
 */
package com.talvatia.pay.http.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES（ECB，PKCS7 填充）解密，密文为 Base64
 */
public class Des3PKCS7 {

    public static String decrypt(String data, String key) throws Exception {
        // The key bytes are cut or zero-padded to 24: a 16-byte key gets 8 zero bytes added.
        byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 24);
        // On the 8-byte DES block, Java's PKCS5Padding is the same scheme as PKCS7.
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "DESede"));
        // A wrong key or damaged data usually fails the padding check, and the exception goes to
        // the caller.
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
