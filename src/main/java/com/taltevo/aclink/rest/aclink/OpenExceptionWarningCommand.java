/*
 * Request body for an exception-warning call that carries a status byte plus the owner id and
 * owner type it applies to. All three are nullable wrapper fields, readable directly or through
 * the accessors, and nothing here checks them.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

// 添加异常提醒
public class OpenExceptionWarningCommand {
    public Byte status;
    public Long ownerId;
    public Byte ownerType;

    public Long getOwnerId() {
        return ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public Byte getStatus() {
        return status;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Serializes the whole command to JSON through StringHelper, so logs show every field by
        // name.
        return StringHelper.toJsonString(this);
    }
}
