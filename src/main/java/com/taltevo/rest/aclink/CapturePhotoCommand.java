/*
 * Carries a photo-capture request that names the owner by id and type and the device by deviceId
 * and deviceSerial. No field is required or validated here, so any of them may arrive null, and
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class CapturePhotoCommand {
    public Long   ownerId;
    public Byte ownerType;
    /**
     * The device can be given by id, by serial or by both; nothing here checks that they refer to
     * the same device.
     */
    public Long   deviceId;
    public String   deviceSerial;

    public Long getDeviceId() {
        return deviceId;
    }
    public String getDeviceSerial() {
        return deviceSerial;
    }
    public Long getOwnerId() {
        return ownerId;
    }
    public Byte getOwnerType() {
        return ownerType;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }
    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }
    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }
    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
    
}
