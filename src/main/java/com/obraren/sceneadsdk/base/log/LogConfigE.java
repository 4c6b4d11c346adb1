/*
 * Log channels, each pairing a value with a readable desc. LogManagement switches channels on and
 * off by value alone.
 */
package com.obraren.sceneadsdk.base.log;

/**
 * The SDK's log channels, each switched on or off by its value (its log tag).
 */
public enum LogConfigE {
    /**
     * Values must stay distinct. Two constants sharing a value would be switched on and off
     * together.
     */
    USER_TAG("user_tag", "user tags"),
    AD_LOAD("ad_load", "ad loading"),
    HIGH_ECPM("high_ecpm", "high eCPM ads"),
    AD_SOURCE("ad_source", "ad networks"),
    NET_REQUEST("net_request", "network requests"),
    AD_STATIST_LOG("ad_statist_log", "ad statistics"),
    AD_STAT_UPLOAD_TAG("ad_stat_upload", "ad statistics uploads"),
    RECORD_AD_SHOW_COUNT("record_ad_show_count", "ad show counts"),
    INNER_SENSORS_DATA("inner_sensors_data", "analytics events"),
    INSIDE_GUIDE("inside_guide", "in-app guides"),
    LOCK_SCREEN("lock_screen", "lock screen"),
    WIND_CONTROL("wind_control", "risk control"),
    PUSH("push", "push messages"),
    BEHAVIOR("behavior", "user behaviour"),
    PLUGIN("plugin", "plug-ins"),
    AD_LOADER_INTERCEPT("ad_loader_intercept", "intercepted ad loads");

    /**
     * The key compared against the enabled set in LogManagement.
     */
    private final String value;
    /**
     * A readable label only. No lookup in this code uses it.
     */
    private final String desc;

    LogConfigE(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
