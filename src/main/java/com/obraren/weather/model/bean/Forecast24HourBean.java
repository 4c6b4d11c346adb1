/*
 * fastjson maps each field by its @JSONField name. The nested beans hold one hour's temperature,
 * sky and precipitation.
 */
package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * One hour of the 24-hour forecast.
 */
public class Forecast24HourBean implements Serializable {
    /** the hour, yyyy-MM-dd HH:mm */
    @JSONField(name = "date")
    public String date;
    @JSONField(name = "temperature")
    public TemperatureBean temperature;
    @JSONField(name = "skyconValue")
    public SkyconValueBean skyconValue;
    /**
     * May be null when the key is absent, and RainProbabilityHolder then shows 0%.
     */
    @JSONField(name = "precipitation")
    public PrecipitationBean precipitation;
    /**
     * A primitive, so a missing key reads as 0.
     */
    @JSONField(name = "aqi")
    public int aqi;

    public static class TemperatureBean implements Serializable {
        @JSONField(name = "value")
        public int value;
    }

    public static class SkyconValueBean implements Serializable {
        @JSONField(name = "skyconValue")
        public String skyconValue;
        @JSONField(name = "skyconDesc")
        public String skyconDesc;
    }

    /**
     * RainProbabilityHolder draws probability as a bar 0.6 dp tall per percentage point.
     */
    public static class PrecipitationBean implements Serializable {
        /** chance of rain, percent */
        @JSONField(name = "probability")
        public int probability;
        @JSONField(name = "value")
        public double value;
    }
}
