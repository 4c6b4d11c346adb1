package com.obraren.weather.model.bean;

/**
 * The user's push and voice settings.
 */
public class PushSwitchBean {

    /** 1: the weather is read out when the page opens. */
    private int autoSpeakEnable;

    public int getAutoSpeakEnable() {
        return autoSpeakEnable;
    }

    public void setAutoSpeakEnable(int autoSpeakEnable) {
        this.autoSpeakEnable = autoSpeakEnable;
    }
}
