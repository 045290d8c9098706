/*
 * Holds the inputs of a debug-command request: a door id and an alid, a command code, an
 * open-or-close flag, two signal-time values, an RSA key pair as strings and a Wi-Fi password.
 * Every field is boxed or a String, so a value missing from the request stays null rather than
 * zero, and the class only stores and returns what it is given.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class GetDebugCmdCommand {
    public String alid;
    
    public Byte cmdCode;
    
    public Long doorId;
    
    /**
     * firstSignalTime and secondSignalTime are separate Integer fields that nothing here relates
     * or orders, so any check between them must happen where the command is handled.
     */
    public Integer firstSignalTime;
    
    public Byte openOrClose;
    
    public String rsaPriKey;
    
    public String rsaPubKey;
    
    public Integer secondSignalTime;
    
    public String wifiPassword;
    
    public String getAlid() {
        return alid;
    }

    public Byte getCmdCode() {
        return cmdCode;
    }

    public Long getDoorId() {
        return doorId;
    }

    public Integer getFirstSignalTime() {
        return firstSignalTime;
    }

    public Byte getOpenOrClose() {
        return openOrClose;
    }

    public String getRsaPriKey() {
        return rsaPriKey;
    }

    public String getRsaPubKey() {
        return rsaPubKey;
    }

    public Integer getSecondSignalTime() {
        return secondSignalTime;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public void setAlid(String alid) {
        this.alid = alid;
    }

    public void setCmdCode(Byte cmdCode) {
        this.cmdCode = cmdCode;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public void setFirstSignalTime(Integer firstSignalTime) {
        this.firstSignalTime = firstSignalTime;
    }

    public void setOpenOrClose(Byte openOrClose) {
        this.openOrClose = openOrClose;
    }

    public void setRsaPriKey(String rsaPriKey) {
        this.rsaPriKey = rsaPriKey;
    }

    public void setRsaPubKey(String rsaPubKey) {
        this.rsaPubKey = rsaPubKey;
    }

    public void setSecondSignalTime(Integer secondSignalTime) {
        this.secondSignalTime = secondSignalTime;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }

    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString, so the text form follows that helper's format
        // rather than a hand-built string.
        return StringHelper.toJsonString(this);
    }
}
