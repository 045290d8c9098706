/*
 * Request holder for a firmware check on one door. It sends the door id together with BLE, Wi-Fi
 * and general version strings, CheckFirmwareVersionRequest carries it, and toString renders it as
 * JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * <p>固件升级</p>
 */
public class CheckFirmwareVersionCommand {
    
    /**
     * 门禁ID
     */
    public Long doorId;
    
    /**
     * The version strings are stored as plain text; nothing here parses or compares them.
     */
    public String bleVer;
    
    public String wifiVer;
    
    public String version;
    
    /**
     * The explicit no-argument constructor leaves every field null, so callers fill them through
     * setters or directly.
     */
    public CheckFirmwareVersionCommand() {
    }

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
