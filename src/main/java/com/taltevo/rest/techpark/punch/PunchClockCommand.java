/*
 * Carries one punch-clock request: an identification string, coordinates, a Wi-Fi MAC string, a
 * Byte punch type and the enterprise id.
 */
package com.taltevo.rest.techpark.punch;

/**
 * Parameters of the punch clock request.
 */
public class PunchClockCommand {
    public String identification;
    /**
     * The coordinates are nullable Double values, so a request may omit them; no range check on
     * latitude or longitude happens here.
     */
    public Double latitude;
    public Double longitude;
    /**
     * wifiMac is stored as given, with no format check.
     */
    public String wifiMac;
    public Byte punchType;
    public Long enterpriseId;

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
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

    public String getWifiMac() {
        return wifiMac;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public Byte getPunchType() {
        return punchType;
    }

    public void setPunchType(Byte punchType) {
        this.punchType = punchType;
    }

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }
}
