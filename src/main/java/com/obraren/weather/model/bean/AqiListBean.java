package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * The air quality of one day: its mean index and its level in words.
 */
public class AqiListBean implements Serializable {
    @JSONField(name = "date")
    public String date;
    @JSONField(name = "avg")
    public int avg;
    @JSONField(name = "avgDesc")
    public String avgDesc;
}
