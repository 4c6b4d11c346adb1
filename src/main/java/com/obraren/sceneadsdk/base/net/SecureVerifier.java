/*
 * Adds two credential fields to a request header: an AES-encrypted access key and an HMAC-SHA1 hex
 * digest of a string built from header fields, keyed by a secret. Both the key and the secret come
 * from the IModuleSceneAdService found through ModuleService. If either result is empty the header
 * is left unchanged.
 */
package com.obraren.sceneadsdk.base.net;

import android.text.TextUtils;

import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.encode.AESUtils;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class SecureVerifier{

    /**
     * Cached encrypted key; null means either not yet computed, an empty key, or a failed
     * encryption, so those cases are tried again on each call.
     */
    private static volatile String aesAk;

    private static final String KEY_AK = StringDecoder.decode("");
    private static final String KEY_SK = StringDecoder.decode("");
    private static final String MAC_NAME = StringDecoder.decode("");
    private static final String ENCODING = StringDecoder.decode("");

    /**
     * Each digest byte becomes two hex digits: OR-ing 0x100 forces a three-digit hex string and
     * substring(1,3) keeps the last two, so byte 0x0A gives 0x10A, then "10a", then "0a", and byte
     * -1 gives "1ff", then "ff"; the joined string is upper-cased.
     */
    private static String HmacSHA1Encrypt(String encryptText,String encryptKey) throws Exception {
        byte[] data = encryptKey.getBytes(ENCODING);
        SecretKey secretKey = new SecretKeySpec(data, MAC_NAME);

        Mac mac = Mac.getInstance(MAC_NAME);
        mac.init(secretKey);

        byte[] text = encryptText.getBytes(ENCODING);

        byte[] digest = mac.doFinal(text);

        StringBuilder sBuilder = new StringBuilder();
        for (byte b : digest) {
            String s = Integer.toHexString(0xFF & b | 0x100);
            sBuilder.append(s.substring(1,3));
        }
        return sBuilder.toString().toUpperCase();
    }


    /**
     * Both values must be non-empty or the header is returned without either field; a
     * JSONException after the first put can leave only the key field added.
     */
    public static void SecureVerifyAdHead(JSONObject headJson) {
        String ak = getAesAk();
        String sk = getEncryptData(headJson);

        if(TextUtils.isEmpty(ak) || TextUtils.isEmpty(sk)){
            return;
        }

        try {
            headJson.put(KEY_AK,ak);
            headJson.put(KEY_SK,sk);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static String getAesAk() {
        if(aesAk == null){
            synchronized (SecureVerifier.class){
                String ak = getAk();
                try {
                    if(!TextUtils.isEmpty(ak)){
                        aesAk = AESUtils.encrypt(ak);
                    }else{
                        aesAk = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return aesAk;
    }

    private static String getAk() {
        return ModuleService.getService(IModuleSceneAdService.class).getAk();
    }


    /**
     * Returns null when no secret is available or the HMAC throws, which makes SecureVerifyAdHead
     * skip the header.
     */
    private static String getEncryptData(JSONObject headJson) {
        String originSK = getSk();
        if(TextUtils.isEmpty(originSK)){
            return null;
        }
        String text = getSignData(headJson);
        String secretSk = null;
        try {
            secretSk = HmacSHA1Encrypt(text,originSK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return secretSk;
    }

    /**
     * The key comes from one header field; if that is empty and a second field exists, the second
     * field's value is AES-decrypted, and a failed decrypt keeps the still-encrypted text. A
     * missing long field adds 0, because optLong returns 0 when the field is absent.
     */
    private static String getSignData(JSONObject headJson) {
        String key = headJson.optString(StringDecoder.decode(""));
        if(TextUtils.isEmpty(key) && headJson.has(StringDecoder.decode(""))){
            key = headJson.optString(StringDecoder.decode(""));
            try {
                key = AESUtils.decrypt(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return  StringDecoder.decode("") + headJson.optString(StringDecoder.decode("")) + StringDecoder.decode("") + key + StringDecoder.decode("") + headJson.optLong(StringDecoder.decode(""));

    }

    private static String getSk() {
        return ModuleService.getService(IModuleSceneAdService.class).getSk();
    }

}
