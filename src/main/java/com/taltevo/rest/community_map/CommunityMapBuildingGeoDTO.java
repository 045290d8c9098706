/*
 * Holds one coordinate point as boxed latitude and longitude values; either may be null, and the
 * setters make no range check.
 */
package com.taltevo.rest.community_map;

/**
 * Data of a community map building geo.
 */
public class CommunityMapBuildingGeoDTO {
    public Double latitude;
    public Double longitude;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
