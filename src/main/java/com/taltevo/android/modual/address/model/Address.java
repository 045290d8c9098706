/*
 * Serializable value object for a place: its city id and name, a place name, a street address, and
 * latitude and longitude as doubles. The five-argument constructor fills every field except the
 * city id, which stays 0 until setCityID is called. The class only stores values and does no
 * checks, so coordinates and strings can be anything, including null strings.
 */
package com.taltevo.android.modual.address.model;

import java.io.Serializable;

/**
 * A place picked on the map or typed in: city, name, street address and coordinates.
 */
public class Address implements Serializable {

    /**
     * A fixed version id keeps serialized instances readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This field can be written through setCityID, but the class has no method that reads it.
     */
    private long cityID;
    private String cityName;
    private String name;
    private String address;
    private double latitude;
    private double longitude;

    public Address() {
    }

    public Address(String cityName, String name, String address, double latitude, double longitude) {
        this.cityName = cityName;
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void setCityID(long cityID) {
        this.cityID = cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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
}
