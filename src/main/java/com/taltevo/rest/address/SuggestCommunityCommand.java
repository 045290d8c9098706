/*
 * Carries a proposed community: its name, the id of its region, and a latitude and longitude pair.
 * Each field is declared just before its accessor pair, and each is a boxed value that may be
 * null.
 */
package com.taltevo.rest.address;

/**
 * Parameters of the suggest community request.
 */
public class SuggestCommunityCommand {
    public Long regionId;

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double latitude;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double longitude;

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
