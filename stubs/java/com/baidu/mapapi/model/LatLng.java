package com.baidu.mapapi.model;

/**
 * Stands in for the Baidu map SDK's position (no registry serves the SDK): a latitude and a longitude.
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
