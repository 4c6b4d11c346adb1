package com.obraren.database.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.obraren.weather.model.bean.WeatherByCityListBean;

/**
 * A saved city (a row of the saved-city store), also the item of the city search lists.
 * Row 1 is the located city; {@code pid} is the place of the city in the user's order.
 */
@Entity(tableName = "city_info")
public class CityInfo {

    @PrimaryKey(autoGenerate = true)
    private int uid;
    private int pid;
    private String cityCode;
    private String name__cn;
    private String district_cn;
    private String province;
    private String latitude;
    private String longitude;
    private Boolean remind;

    /** A search list entry that is a city to pick (not a province or district to open). */
    @Ignore
    private boolean done;
    @Ignore
    private boolean seleted;
    /** The city's live weather, shown by the city manager. */
    @Ignore
    private WeatherByCityListBean liveWeather;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getName__cn() {
        return name__cn;
    }

    public void setName__cn(String name__cn) {
        this.name__cn = name__cn;
    }

    public String getDistrict_cn() {
        return district_cn;
    }

    public void setDistrict_cn(String district_cn) {
        this.district_cn = district_cn;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public Boolean isRemind() {
        return remind;
    }

    public void setRemind(Boolean remind) {
        this.remind = remind;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public boolean isSeleted() {
        return seleted;
    }

    public void setSeleted(boolean seleted) {
        this.seleted = seleted;
    }

    public WeatherByCityListBean getLiveWeather() {
        return liveWeather;
    }

    public void setLiveWeather(WeatherByCityListBean liveWeather) {
        this.liveWeather = liveWeather;
    }
}
