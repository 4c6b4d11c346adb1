package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * The server's configuration of the weather page: the page itself (the 15 days' day pages read
 * it); its reminders are shown on the two-day card.
 */
public class PageConfigBean extends WeatherPageDataBean implements Serializable {

    public static class WeatherPageDTO implements Serializable {

        /** A reminder: a level (1-3 plain, 4-6 warnings), a kind (1 temperature, 2 wind, 3 life, 4 rain), its texts. */
        public static class ReminderResponse implements Serializable {
            @JSONField(name = "status")
            public Integer status;
            @JSONField(name = "type")
            public Integer type;
            @JSONField(name = "weatherText")
            public String weatherText;
            @JSONField(name = "reminderText")
            public String reminderText;
            @JSONField(name = "frameText")
            public String frameText;
        }
    }
}
