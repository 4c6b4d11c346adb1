/*
 * Carries one current-weather reading: temperature, wind speed, humidity, an air-quality value, a
 * description and a type, all as strings, plus an int air-quality level. Getters return the stored
 * values and setters overwrite them without parsing, so number-like values stay text until a
 * caller converts them.
 */
package com.obraren.weather.model.bean;

import android.os.Build;

import androidx.annotation.Keep;

@Keep
public class CurrentWeatherBean {

    /**
     * Kept as text; units and formatting are whatever the source supplied.
     */
    private String temperature;
    private String windSpeed;
    private String weatherDesc;
    private String weatherType;
    /**
     * aqi holds the air-quality value as text while aqiLevel holds a separate int; setting one
     * does not update the other, so they can disagree.
     */
    private String aqi;
    private String humidity;
    /**
     * Defaults to 0 when not set.
     */
    private int aqiLevel;

    public String getAqi() {
        String aqi = this.aqi;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return aqi;
    }

    /**
     * Returns the level as stored; no range check is made on read or write.
     */
    public int getAqiLevel() {
        int aqiLevel = this.aqiLevel;
        for (int i = 0; i < 10; i++) {
            
        }
        return aqiLevel;
    }

    public String getHumidity() {
        String humidity = this.humidity;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return humidity;
    }

    public String getTemperature() {
        String temperature = this.temperature;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return temperature;
    }

    public String getWeatherDesc() {
        String weatherDesc = this.weatherDesc;
        for (int i = 0; i < 10; i++) {
            
        }
        return weatherDesc;
    }

    public String getWeatherType() {
        String weatherType = this.weatherType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return weatherType;
    }

    public String getWindSpeed() {
        String windSpeed = this.windSpeed;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return windSpeed;
    }

    /**
     * Stores the text as given, null included, replacing any earlier value.
     */
    public void setAqi(String aqi) {
        this.aqi = aqi;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setAqiLevel(int aqiLevel) {
        this.aqiLevel = aqiLevel;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * No parsing or unit conversion is done, so "12" and "12°" are both kept verbatim.
     */
    public void setTemperature(String temperature) {
        this.temperature = temperature;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setWeatherDesc(String weatherDesc) {
        this.weatherDesc = weatherDesc;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setWeatherType(String weatherType) {
        this.weatherType = weatherType;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
