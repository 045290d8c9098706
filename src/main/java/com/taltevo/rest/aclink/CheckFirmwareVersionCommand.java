/*
 * Carries a firmware version check for one door, with an overall version string and separate
 * Bluetooth and Wi-Fi version strings. Accessors only pass values through, and toString delegates
 * to StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class CheckFirmwareVersionCommand {
    /**
     * Versions are plain strings, and no comparison or format check happens in this class.
     */
    public String version;
    public String bleVer;
    public String wifiVer;
    public Long doorId;
    
    public String getBleVer() {
        return bleVer;
    }
    public Long getDoorId() {
        return doorId;
    }
    public String getVersion() {
        return version;
    }
    public String getWifiVer() {
        return wifiVer;
    }
    public void setBleVer(String bleVer) {
        this.bleVer = bleVer;
    }
    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }
    public void setVersion(String version) {
        this.version = version;
    }
    public void setWifiVer(String wifiVer) {
        this.wifiVer = wifiVer;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
