/*
 * Request body of door debug parameters: door id and alid, a command code, two signal times, a
 * Wi-Fi password, an RSA key pair and an open-or-close flag. Every field is boxed, so an unset
 * value stays null rather than defaulting to zero. Nothing in this class checks ranges or how the
 * fields combine.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class GetDebugCmdCommand {
    public Long doorId;  //门禁ID
    public String alid;  //门禁ALID
    /**
     * Boxed byte that accepts any value; no member here restricts which codes are valid.
     */
    public Byte  cmdCode;   //命令
    public Integer firstSignalTime;  //开门1时间
    public Integer secondSignalTime;  //开门2时间
    public String wifiPassword;    //wifi密码
    public String rsaPubKey; //门禁公钥
    /**
     * The private key sits in the same object as the public key and the Wi-Fi password, and
     * toString passes this whole object, all three values included, to StringHelper.toJsonString.
     */
    public String rsaPriKey; //门禁私钥
    public Byte openOrClose;  //开关门的命令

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
        return StringHelper.toJsonString(this);
    }
}
