/*
 * Builds request signatures and wraps AESUtils for request and answer bodies. Both sign methods
 * share one routine that differs only in the secret appended, so the same header signed each way
 * gives different results. The body methods turn AESUtils's checked exceptions into unchecked
 * ones: a failure to encrypt becomes IllegalStateException, and a body that cannot be decrypted
 * becomes IllegalArgumentException.
 */
package com.obraren.sceneadsdk.encode;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Signs request headers and encrypts request and answer bodies.
 * A sign is the MD5 of the header's "key=value" pairs in key order and the signer's secret.
 */
public final class EncodeUtils {

    private static final String SIGN_SECRET = "weather-sdk-sign";
    private static final String OPEN_SIGN_SECRET = "weather-open-sign";

    private EncodeUtils() {
    }

    public static String generateSign(JSONObject header) {
        return sign(header, SIGN_SECRET);
    }

    public static String generateOpenSign(JSONObject header) {
        return sign(header, OPEN_SIGN_SECRET);
    }

    private static String sign(JSONObject header, String secret) {
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = header.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        // Sorting makes the sign independent of the JSONObject's key order; for example, keys b=2
        // and a=1 always give "a=1&b=2&" followed by the secret.
        Collections.sort(keys);
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            text.append(key).append('=').append(header.opt(key)).append('&');
        }
        text.append(secret);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, ...) reads the digest as a positive number, and %032x pads with zeros
            // so a digest whose first byte is small still gives 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encryptAesBody(String body) {
        try {
            return AESUtils.encrypt(body);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decryptAesBody(String body) {
        try {
            return AESUtils.decrypt(body);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
