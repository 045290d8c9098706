package com.taltevo.android.sdk.map;

/**
 * The position of an address.
 */
public class GeoResultMsg {
    protected double latitude;
    protected double longitude;
    protected String address;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }
}
