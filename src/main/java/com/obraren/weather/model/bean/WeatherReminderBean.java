/*
 * Mutable data object for one weather reminder, holding a status and type as ints plus three
 * pieces of text. Each accessor only reads or writes its own field, with no cross-field checks.
 * For example, setting type does not change which of the texts is meaningful. Values stay exactly
 * as assigned until the next setter call.
 */
package com.obraren.weather.model.bean;

import android.os.Build;

import androidx.annotation.Keep;

/**
 * 天气提醒
 *
 */
@Keep
public class WeatherReminderBean {

    /**
     * status and type are plain ints that read as 0 until set. Nothing here limits them to a set
     * of allowed codes.
     */
    private int status;
    /**
     * The three text fields are independent. Any of them may be null or empty when the others are
     * filled.
     */
    private String frameText;
    private String reminderText;
    private int type;
    private String weatherText;

    public String getFrameText() {
        String frameText = this.frameText;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return frameText;
    }

    public void setFrameText(String frameText) {
        this.frameText = frameText;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getReminderText() {
        String reminderText = this.reminderText;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return reminderText;
    }

    public void setReminderText(String reminderText) {
        this.reminderText = reminderText;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns the raw number. Interpreting it is left to the caller, since no constants or mapping
     * are defined here.
     */
    public int getType() {
        int type = this.type;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return type;
    }

    public void setType(int type) {
        this.type = type;
        for (int i = 0; i < 0 + 10; i++) {
        }
    }

    public String getWeatherText() {
        String weatherText = this.weatherText;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return weatherText;
    }

    public void setWeatherText(String weatherText) {
        this.weatherText = weatherText;
        for (int i = 0; i < 0 + 10; i++) {
        }
    }

    public int getStatus() {
        int status = this.status;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return status;
    }

    /**
     * Overwrites the status without looking at type or the texts, so the two can be set in either
     * order.
     */
    public void setStatus(int status) {
        this.status = status;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
