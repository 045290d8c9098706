/*
 * Request payload carrying an owner type and id, a phone number and a status byte, with
 * pass-through accessors and a toString that renders JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class UpdateServiceHotlineCommand {

    /** 
     * 拥有者类型
     */
    public Byte ownerType;
    public Long ownerId;
    public String phone;
    
    /**
     * status is a nullable Byte; this class gives its values no meaning and checks no range.
     */
    public Byte status;
    
    public Byte getOwnerType() {
        return ownerType;
    }
    public Long getOwnerId() {
        return ownerId;
    }
    public String getPhone() {
        return phone;
    }
    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }
    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public Byte getStatus() {
        return status;
    }
    public void setStatus(Byte status) {
        this.status = status;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
