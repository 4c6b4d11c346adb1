/*
 * Maps an air-quality JSON payload onto public fields through fastjson's @JSONField names, and
 * turns the six pollutant readings into a list. Each call to getGasList builds a new list of
 * GasBean entries that copies the current field values in a fixed order. Later changes to the
 * fields therefore do not show in a list that was already returned.
 */
package com.obraren.weather.model.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

@Keep
public class AirQualityBean {
    /**
     * Each name matches its JSON key exactly, so a Java field can be renamed only while its
     * annotation keeps the key.
     */
    @JSONField(name = "aqi")
    public int aqi;
    @JSONField(name = "ranking")
    public int ranking;
    @JSONField(name = "rankTotal")
    public int rankTotal;
    @JSONField(name = "pm25")
    public int pm25;
    @JSONField(name = "pm10")
    public int pm10;
    @JSONField(name = "o3")
    public int o3;
    @JSONField(name = "no2")
    public int no2;
    @JSONField(name = "co")
    public int co;
    @JSONField(name = "so2")
    public int so2;
    /**
     * Left null when the payload lacks this key, since no default list is assigned.
     */
    @JSONField(name = "aqiList")
    public List<AqiListBean> aqiList;
    @JSONField(name = "aqiSuggestMeasures")
    public String aqiSuggestMeasures;
    @JSONField(name = "forecastKeypoint")
    public String forecastKeypoint;


    public List<AirQualityBean.GasBean> getGasList() {
        // The list is new on every call, and its order is pm25, pm10, so2, no2, co, o3, the order
        // callers iterate in.
        List<AirQualityBean.GasBean> list = new ArrayList<>();
        AirQualityBean.GasBean gasBean1 = new AirQualityBean.GasBean();
        // Name and symbol come from StringDecoder; only value is taken from this bean.
        gasBean1.name = StringDecoder.decode("");
        gasBean1.symbol = StringDecoder.decode("");
        gasBean1.value = pm25;
        list.add(gasBean1);

        AirQualityBean.GasBean gasBean2 = new AirQualityBean.GasBean();
        gasBean2.name = StringDecoder.decode("");
        gasBean2.symbol = StringDecoder.decode("");
        gasBean2.value = pm10;
        list.add(gasBean2);

        AirQualityBean.GasBean gasBean3 = new AirQualityBean.GasBean();
        gasBean3.name = StringDecoder.decode("");
        gasBean3.symbol = StringDecoder.decode("");
        gasBean3.value = so2;
        list.add(gasBean3);

        AirQualityBean.GasBean gasBean4 = new AirQualityBean.GasBean();
        gasBean4.name = StringDecoder.decode("");
        gasBean4.symbol = StringDecoder.decode("");
        gasBean4.value = no2;
        list.add(gasBean4);

        AirQualityBean.GasBean gasBean5 = new AirQualityBean.GasBean();
        gasBean5.name = StringDecoder.decode("");
        gasBean5.symbol = StringDecoder.decode("");
        gasBean5.value = co;
        list.add(gasBean5);


        AirQualityBean.GasBean gasBean6 = new AirQualityBean.GasBean();
        gasBean6.name = StringDecoder.decode("");
        gasBean6.symbol = StringDecoder.decode("");
        gasBean6.value = o3;
        list.add(gasBean6);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return list;
    }

    /**
     * Holds one pollutant row; it also carries JSON names, so it can be parsed as well as built by
     * getGasList.
     */
    @Keep
    public static class GasBean {
        /**
         * 气体名称
         */
        @JSONField(name = "name")
        public String name;
        /**
         * 气体标识
         */
        @JSONField(name = "symbol")
        public String symbol;
        /**
         * 气体值
         */
        @JSONField(name = "value")
        public int value;

    }
}
