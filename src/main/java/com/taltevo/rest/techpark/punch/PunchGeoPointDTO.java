/*
 * Describes a supported punch location by its coordinates, a distance and a description.
 */
package com.taltevo.rest.techpark.punch;

/**
 * Data of a punch geo point.
 */
public class PunchGeoPointDTO {
    public Double longitude;
    /**
     * latitude is a primitive double, unlike the Double longitude and distance, so it is never
     * null and reads 0.0 when not set.
     */
    public double latitude;
    public Double distance;
    public String description;

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
