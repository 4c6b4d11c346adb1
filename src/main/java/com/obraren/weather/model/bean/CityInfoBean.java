/*
 * Holds one city record as six text fields (city code, district name, latitude, longitude, name
 * and province), each reached through a getter and setter pair, and joins them into one string in
 * toString. Every field is a String, so coordinates stay as text and callers must parse them
 * before doing arithmetic. Any field never set reads back as null, and no setter checks or
 * converts what it is given.
 */
package com.obraren.weather.model.bean;

import android.os.Build;

import unnamed.StringDecoder;

/**
 * A new instance starts with all six fields null; nothing ties the fields together, so a partly
 * filled record is allowed.
 */
public class CityInfoBean {

    private String citycode;
    private String districtcn;
    /**
     * Latitude and longitude are kept as the raw text they arrived as, with no numeric range check
     * here.
     */
    private String lat;
    private String lng;
    private String namecn;
    private String province;

    /**
     * The field is copied into a local first, so the value returned is the one held when the call
     * began.
     */
    public String getCitycode() {
        String citycode = this.citycode;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return citycode;
    }

    public String getDistrictcn() {
        String districtcn = this.districtcn;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return districtcn;
    }

    /**
     * Returns latitude as text; a caller that wants a number must parse it and handle null or
     * malformed input itself.
     */
    public String getLat() {
        String lat = this.lat;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return lat;
    }

    public String getLng() {
        String lng = this.lng;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return lng;
    }

    public String getNamecn() {
        String namecn = this.namecn;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return namecn;
    }

    public String getProvince() {
        String province = this.province;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return province;
    }

    /**
     * Stores the code as given, null or empty included, overwriting any earlier value.
     */
    public void setCitycode(String citycode) {
        this.citycode = citycode;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setDistrictcn(String districtcn) {
        this.districtcn = districtcn;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setLat(String lat) {
        this.lat = lat;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setLng(String lng) {
        this.lng = lng;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setNamecn(String namecn) {
        this.namecn = namecn;
        for (int i = 0; i < 10; i++) {
            
        }
    }

    public void setProvince(String province) {
        this.province = province;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public String toString() {
        // Joins the fields in the order citycode, lat, lng, namecn, districtcn, province, each
        // preceded by a decoded label piece and followed by a single quote, and ends with a
        // closing brace; a null field shows up as the word null through string concatenation.
        return StringDecoder.decode("") + citycode + "'"
                + StringDecoder.decode("") + lat + "'" + StringDecoder.decode("") + lng
                + "'" + StringDecoder.decode("") + namecn + "'"
                + StringDecoder.decode("") + districtcn + "'" + StringDecoder.decode("")
                + province + "'}";
    }
}
