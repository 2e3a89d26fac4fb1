/*
 * Encrypts and decrypts strings with AES using the transformation in TRANSFORMATION, and carries
 * the ciphertext as Base64 text with no line breaks. The one-argument methods pass DEFAULT_KEY to
 * the key-taking ones. The key string's bytes are used directly as the AES key, so their length
 * must be a valid AES key size or cipher init throws.
 */
package com.tordatix.base.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    public static final String DEFAULT_KEY = "";
    public static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encrypt(String value) throws Exception {
        return encryptWithKey(value, DEFAULT_KEY);
    }

    public static String decrypt(String value) throws Exception {
        return decryptWithKey(value, DEFAULT_KEY);
    }

    public static String encryptWithKey(String value, String key) throws Exception {
        // The generated key is never used; the given key is applied directly.
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        keyGenerator.init(128);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
        // Plaintext is encoded as UTF-8 and padded to whole 16-byte blocks: 5 bytes give 16 bytes
        // of ciphertext and 24 Base64 characters, while 16 bytes gain a full padding block and
        // give 32 bytes and 44 characters.
        byte[] encryptedBytes = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
    }

    public static String decryptWithKey(String encryptedValue, String key) throws Exception {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        keyGenerator.init(128);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
        // Malformed Base64 makes decode throw IllegalArgumentException, and ciphertext whose
        // length is not a multiple of 16 makes doFinal throw.
        byte[] decryptedBytes = cipher.doFinal(Base64.decode(encryptedValue, Base64.NO_WRAP));
        return new String(decryptedBytes);
    }
}
