package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * The weather page of one city, as the server answers it: now, the next 24 hours, the 15 days
 * (yesterday first), warnings, life indices, air quality and the reminders of the two-day card.
 */
public class WeatherPageDataBean implements Serializable {
    @JSONField(name = "cityCode")
    public String cityCode;
    @JSONField(name = "realTimeWeather")
    public RealTimeBean realTimeWeather;
    @JSONField(name = "forecast24HourWeather")
    public Forecast24HourWeatherBean forecast24HourWeather;
    @JSONField(name = "forecast15DayWeathers")
    public List<Forecast15DayBean> forecast15DayWeathers;
    @JSONField(name = "earlyWarningWeathers")
    public List<EarlyWarningBean> earlyWarningWeathers;
    @JSONField(name = "lifeIndices")
    public List<LifeIndicesBean> lifeIndices;
    @JSONField(name = "airQuality")
    public AirQualityBean airQuality;
    @JSONField(name = "weatherReminders")
    public List<PageConfigBean.WeatherPageDTO.ReminderResponse> weatherReminders;
    @JSONField(name = "weatherRainReminderBean")
    public WeatherRainReminderBean weatherRainReminderBean;
    @JSONField(name = "forecastKeypoint")
    public String forecastKeypoint;
}
