/*
 * Holds one user key record for a door: id, authId, doorId, userId and hardwareId, the door and
 * owner names, key type, two rights flags, a secret, a status, and create and expire times. Most
 * fields are only read through getters. status and macCopy also have setters, so they are the two
 * values code here may change after a record is built. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class AesUserKeyDTO {

    public Long authId;
    public Long createTimeMs;
    public Long doorId;
    public String doorName;
    public Long expireTimeMs;
    public String hardwareId;
    public Long id;
    public Byte keyType;
    public String ownerName;
    public Byte rightFaceOpen;
    public Byte rightRemote;
    public String secret;
    public Byte status;
    public Long userId;
    /**
     * A plain String with its own setter; no code here derives it from hardwareId or any other
     * field.
     */
    public String macCopy;

    public Long getAuthId() {
        return authId;
    }

    public Long getCreateTimeMs() {
        return createTimeMs;
    }

    public Long getDoorId() {
        return doorId;
    }

    public String getDoorName() {
        return doorName;
    }

    public Long getExpireTimeMs() {
        return expireTimeMs;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public Long getId() {
        return id;
    }

    public Byte getKeyType() {
        return keyType;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public Byte getRightFaceOpen() {
        return rightFaceOpen;
    }

    public Byte getRightRemote() {
        return rightRemote;
    }

    public String getSecret() {
        return secret;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getUserId() {
        return userId;
    }

    public String getMacCopy() {
        return macCopy;
    }

    public void setMacCopy(String macCopy) {
        this.macCopy = macCopy;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
