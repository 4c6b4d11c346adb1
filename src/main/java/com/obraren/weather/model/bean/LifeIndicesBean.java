package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * One life index (dressing, cold risk, ultraviolet, car washing, comfort ...), or a link card
 * when its type is -1.
 */
public class LifeIndicesBean implements Serializable {
    /** the index's name */
    @JSONField(name = "index")
    public String index;
    @JSONField(name = "value")
    public String value;
    @JSONField(name = "lifeType")
    public int lifeType;
    @JSONField(name = "level")
    public int level;
    @JSONField(name = "copywriting")
    public String copywriting;
    /** the icon of a link card */
    @JSONField(name = "url")
    public String url;
    /** the page a link card opens */
    @JSONField(name = "link")
    public String link;
}
