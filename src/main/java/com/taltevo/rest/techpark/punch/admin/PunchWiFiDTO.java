/*
 * Describes one WiFi network by ssid and macAddress strings; neither format is checked, so any
 * text, including null, is stored as given.
 */
package com.taltevo.rest.techpark.punch.admin;

/**
 * Data of a punch wi fi.
 */
public class PunchWiFiDTO {
    public String ssid;
    public String macAddress;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }
}
