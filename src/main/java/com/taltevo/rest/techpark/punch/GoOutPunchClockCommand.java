/*
 * Carries one go-out punch: the organization, the position as latitude and longitude doubles, a
 * location text and an image URI. All fields are public and nullable.
 */
package com.taltevo.rest.techpark.punch;

/**
 * Parameters of the go out punch clock request.
 */
public class GoOutPunchClockCommand {
    public Long organizationId;
    /**
     * Boxed Double, so a missing coordinate arrives as null rather than 0.0.
     */
    public Double latitude;
    public Double longitude;
    public String locationInfo;
    /**
     * The command takes an image URI, while GoOutPunchLogDTO returns imgUrl; these are separate
     * fields with separate names.
     */
    public String imgUri;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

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

    public String getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }

    public String getImgUri() {
        return imgUri;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }
}
