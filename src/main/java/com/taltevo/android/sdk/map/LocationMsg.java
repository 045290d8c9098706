package com.taltevo.android.sdk.map;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of a locate: the locate type (61 satellite, 161 network, 62 no position, 167 no
 * permission), the position, and the city, address and places there when they are known.
 */
public class LocationMsg {
    public static final int TYPE_GPS = 61;
    public static final int TYPE_NETWORK = 161;
    public static final int TYPE_FAILED = 62;
    public static final int TYPE_NO_PERMISSION = 167;

    private int locateType;
    private double latitude;
    private double longitude;
    private String city;
    private String address;
    private String poiName;
    private List<LocationPoi> poiList = new ArrayList<>();

    public LocationMsg(int locateType) {
        this.locateType = locateType;
    }

    public int getLocateType() {
        return locateType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<LocationPoi> getPoiList() {
        return poiList;
    }
}
