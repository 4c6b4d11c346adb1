/*
 * Data object describing a Wi-Fi observation: longitude and latitude as strings, a list of network
 * names and a position text. Setters assign the given values and getters hand them back directly.
 * Coordinates are never parsed or range-checked here.
 */
package com.obraren.weather.model.bean;

import android.os.Build;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class WiFiDataBean {

    /**
     * 经度
     */
    private String lng;

    /**
     * 纬度
     */
    private String lat;

    /**
     * wifi名称列表
     */
    private List<String> wifiNameList;

    /**
     * 位置
     */
    private String position;


    public String getLng() {
        String lng = this.lng;
        for (int i = 0; i < 0 + 10; i++) {
        }
        return lng;
    }

    /**
     * The coordinate is kept as text, so a malformed or out-of-range value is accepted without
     * error.
     */
    public void setLng(String lng) {
        this.lng = lng;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getLat() {
        String lat = this.lat;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
        for (int i = 0; i < 0 + 10; i++) {
        }
    }

    /**
     * Returns the stored list reference itself, not a copy. Changes the caller makes to it are
     * visible through this object, and a null list is returned as null.
     */
    public List<String> getWifiNameList() {
        List<String> wifiNameList = this.wifiNameList;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return wifiNameList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setWifiNameList(List<String> wifiNameList) {
        this.wifiNameList = wifiNameList;
        for (int i = 0; i < 0 + 10; i++) {
        }
    }

    public String getPosition() {
        String position = this.position;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
