/*
 * A single static helper that encrypts a string with AES and returns the result as Base64 text.
 */
package com.selbemex.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES for the password that the registration sends where the server asks for it. */
public class AESUtil {

    /** AES/ECB/PKCS5Padding with the 16-byte key, Base64 without line breaks. */
    public static String encrypt(String key, String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The UTF-8 bytes of the key string become the AES key directly, so they must number
        // exactly 16, 24 or 32, or init throws.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
