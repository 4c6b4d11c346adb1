/*
 * Filled by fastjson from the server's answer. The holders read temperature, skycon and aqi for
 * the header, forecastKeypoint for the rain card, and the sunrise and sunset strings for the sun
 * card.
 */
package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * The weather of a city now.
 */
public class RealTimeBean implements Serializable {
    @JSONField(name = "temperature")
    public int temperature;
    @JSONField(name = "apparentTemperature")
    public int apparentTemperature;
    /** the sky in words */
    @JSONField(name = "skycon")
    public String skycon;
    /** the sky's code (CLEAR_DAY, LIGHT_RAIN ...) */
    @JSONField(name = "skyconType")
    public String skyconType;
    @JSONField(name = "aqi")
    public int aqi;
    /**
     * Inside this class the name AqiListBean resolves to the nested subclass below, so this list
     * holds RealTimeBean.AqiListBean items.
     */
    @JSONField(name = "aqiList")
    public List<AqiListBean> aqiList;
    @JSONField(name = "forecastKeypoint")
    public String forecastKeypoint;
    @JSONField(name = "windDirection")
    public String windDirection;
    @JSONField(name = "windSpeed")
    public String windSpeed;
    @JSONField(name = "humidity")
    public String humidity;
    @JSONField(name = "ultravioletDesc")
    public String ultravioletDesc;
    /**
     * SunMoonHolder parses this as "HH:mm" and needs hours and minutes separated by a colon.
     */
    @JSONField(name = "sunriseTime")
    public String sunriseTime;
    @JSONField(name = "sunsetTime")
    public String sunsetTime;

    public static class AqiListBean extends com.obraren.weather.model.bean.AqiListBean {
    }
}
