/*
 * Plain holder for one city's weather summary, with four string fields: cityCode, maxTemperature,
 * mixTemperature and weather. Each getter returns its field exactly as stored and each setter
 * overwrites it. No parsing, validation or defaulting happens, so a field that was never set reads
 * as null. Instances share no state and need no call order.
 */
package com.obraren.weather.model.bean;

import android.os.Build;

public class WeatherByCityListBean {

    /**
     * Every value here is a String, temperatures included, so any comparison or arithmetic must
     * parse them first. An unparsable or empty text is passed through unchanged.
     */
    private String cityCode;
    private String maxTemperature;
    private String mixTemperature;
    private String weather;

    /**
     * Returns the code as stored. Nothing checks it against any list of known cities.
     */
    public String getCityCode() {
        String cityCode = this.cityCode;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return cityCode;
    }

    public String getMaxTemperature() {
        String maxTemperature = this.maxTemperature;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return maxTemperature;
    }

    public String getMixTemperature() {
        String mixTemperature = this.mixTemperature;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return mixTemperature;
    }

    public String getWeather() {
        String weather = this.weather;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return weather;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Accepts any string, including null or a non-numeric text, and keeps it as is.
     */
    public void setMaxTemperature(String maxTemperature) {
        this.maxTemperature = maxTemperature;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setMixTemperature(String mixTemperature) {
        this.mixTemperature = mixTemperature;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setWeather(String weather) {
        this.weather = weather;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
