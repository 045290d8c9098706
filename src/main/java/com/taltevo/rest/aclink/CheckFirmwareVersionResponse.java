/*
 * Answers a firmware version check with a version string and a DoorMessage for each of the Wi-Fi
 * and Bluetooth parts. Accessors only pass values through, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;
import com.taltevo.aclink.rest.aclink.DoorMessage;

public class CheckFirmwareVersionResponse {
    public String wifiVersion;
    public String bleVersion;
    /**
     * Each message pairs with the version field of the same radio; either may be null, and nothing
     * here keeps the pair in step.
     */
    public DoorMessage wifiMsg;
    public DoorMessage bleMsg;
    
    public DoorMessage getBleMsg() {
        return bleMsg;
    }
    public String getBleVersion() {
        return bleVersion;
    }
    public DoorMessage getWifiMsg() {
        return wifiMsg;
    }
    public String getWifiVersion() {
        return wifiVersion;
    }
    public void setBleMsg(DoorMessage bleMsg) {
        this.bleMsg = bleMsg;
    }
    public void setBleVersion(String bleVersion) {
        this.bleVersion = bleVersion;
    }
    public void setWifiMsg(DoorMessage wifiMsg) {
        this.wifiMsg = wifiMsg;
    }
    public void setWifiVersion(String wifiVersion) {
        this.wifiVersion = wifiVersion;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
