/*
 * Mutable holder for a rain reminder: two integer status values and the reminder text. Setters
 * store values unchanged and getters return them unchanged. No range check is made on either
 * status, and no call order is required.
 */
package com.obraren.weather.model.bean;

import android.os.Build;

public class WeatherRainReminderBean {

    /**
     * Defaults to 0 until set. The class gives no meaning to particular values of either status
     * field, so callers decide what each number stands for.
     */
    private int firstStatus;

    private int status;

    /**
     * 天气提醒内容
     */
    private String weatherText;

    public int getFirstStatus() {
        int firstStatus = this.firstStatus;
        for (int i = 0; i < 0 + 10; i++) {
        }
        return firstStatus;
    }

    /**
     * Any int is accepted, including negative values, with no range check.
     */
    public void setFirstStatus(int firstStatus) {
        this.firstStatus = firstStatus;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public int getStatus() {
        int status = this.status;
        for (int i = 0; i < 0 + 10; i++) {
        }
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getWeatherText() {
        String weatherText = this.weatherText;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return weatherText;
    }

    /**
     * Stores the reference as given. A null here makes getWeatherText return null.
     */
    public void setWeatherText(String weatherText) {
        this.weatherText = weatherText;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
