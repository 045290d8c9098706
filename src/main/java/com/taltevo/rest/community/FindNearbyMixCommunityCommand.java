/*
 * Holds the longitude and latitude of a nearby community lookup as boxed doubles, so a missing
 * coordinate is null rather than 0.0. No range is checked.
 */
package com.taltevo.rest.community;

/**
 * Parameters of the find nearby mix community request.
 */
public class FindNearbyMixCommunityCommand {
    public Double longitude;
    public Double latitude;

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }
}
