package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * The next 24 hours of a city, with the sentence that sums them up.
 */
public class Forecast24HourWeatherBean implements Serializable {
    @JSONField(name = "forecastKeypoint")
    public String forecastKeypoint;
    @JSONField(name = "forecast24HourWeathers")
    public List<Forecast24HourBean> forecast24HourWeathers;
}
