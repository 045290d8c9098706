/*
 * Request holder for a photo capture. It names the owner by id and Byte type and the device by
 * both a numeric id and a serial string, and toString renders it as JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class CapturePhotoCommand {
    public Long ownerId;
    public Byte ownerType;
    /**
     * deviceId and deviceSerial are independent fields; nothing here requires either one or checks
     * that they refer to the same device.
     */
    public Long deviceId;
    public String deviceSerial;
    
    
    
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
