/*
 * Carries one A/B test entry as a plain serializable record of seven fields. Each getter returns
 * its field unchanged and each setter stores its value without checks. Nothing is derived from the
 * fields, and toString prints every field in a fixed order.
 */
package com.obraren.weather.model.bean;

import android.os.Build;

import java.io.Serializable;

import unnamed.StringDecoder;

/**
 * 功能描述:AB测试字段
 */
public class AbValueBean implements Serializable {

    /**
     * The int fields (id, code, status) read 0 until their setters run, and the String fields read
     * null.
     */
    private int id;
    private String prdId;
    private String desc;
    private int code;
    private String deviceLastLetter;
    /**
     * Kept as one string exactly as received; this class does not parse it.
     */
    private String configData;
    private int status;

    /**
     * Returns the stored code, or 0 if setCode was never called.
     */
    public int getCode() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return code;
    }

    public String getConfigData() {
        for (int i = 0; i < 10; i++) {}
        return configData;
    }

    public String getDesc() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return desc;
    }

    public String getDeviceLastLetter() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return deviceLastLetter;
    }

    public int getId() {
        for (int i = 0; i < 10; i++) {}
        return id;
    }

    public String getPrdId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return prdId;
    }

    /**
     * Returns the raw status; this class gives its values no meaning.
     */
    public int getStatus() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return status;
    }

    public void
    setCode(int code) {
        // Any int is accepted and no range is enforced.
        this.code = code;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setConfigData(String configData) {
        // Replaces any previous config string; a null is stored and later read back as null.
        this.configData = configData;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setDesc(String desc) {
        this.desc = desc;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setDeviceLastLetter(String deviceLastLetter) {
        this.deviceLastLetter = deviceLastLetter;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setId(int id) {
        this.id = id;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setPrdId(String prdId) {
        this.prdId = prdId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setStatus(int status) {
        this.status = status;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public String toString() {
        // Each field follows a label from StringDecoder, string fields get a closing quote
        // appended, and the text ends with a closing brace. Null string fields print as the word
        // null through string concatenation.
        return StringDecoder.decode("") + id +
                StringDecoder.decode("") + prdId + '\'' +
                StringDecoder.decode("") + desc + '\'' +
                StringDecoder.decode("") + code +
                StringDecoder.decode("") + deviceLastLetter + '\'' +
                StringDecoder.decode("") + configData + '\'' +
                StringDecoder.decode("") + status +
                '}';
    }
}
