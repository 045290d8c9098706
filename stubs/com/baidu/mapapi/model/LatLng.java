package com.baidu.mapapi.model;

/** Baidu map SDK (not served): a plain stand-in, no map is drawn. A point by latitude and longitude. */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
