/*
 * A data object that the JSON library fills using the names given in JSONField. days holds one
 * Forecast15DayBean per day, in the order the screens list them.
 */
package com.obraren.weather.fortydays.net.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.weather.model.bean.Forecast15DayBean;

import java.io.Serializable;
import java.util.List;

/**
 * The next forty days of a city.
 */
public class MoJiFortyDayWeatherReport implements Serializable {
    @JSONField(name = "cityCode")
    public String cityCode;
    @JSONField(name = "days")
    public List<Forecast15DayBean> days;
}
