/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, using one fixed key and IV
 * built from UTF-8 strings; the ciphertext travels as Base64 without line breaks.
 */
package com.obraren.sceneadsdk.encode;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (CBC, PKCS5 padding) under the SDK's key, as Base64 text.
 */
public final class AESUtils {

    /**
     * Each string is 16 ASCII characters, so each array is 16 bytes: an AES-128 key and the
     * one-block IV that CBC needs.
     */
    private static final byte[] KEY = "weather-sdk-key1".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "weather-sdk-iv01".getBytes(StandardCharsets.UTF_8);

    private AESUtils() {
    }

    private static Cipher cipher(int mode) throws Exception {
        // A new Cipher is built on each call because a Cipher carries state and is not
        // thread-safe, while these methods are static.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }

    public static String encrypt(String text) throws Exception {
        byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String decrypt(String text) throws Exception {
        byte[] bytes = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP));
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
