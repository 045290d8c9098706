/*
 * Carries an owner id, owner type and status byte for an open-exception-warning request; all three
 * are boxed and may be null.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class OpenExceptionWarningCommand {

    public Long ownerId;
    public Byte ownerType;
    public Byte status;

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

    /**
     * toString renders through StringHelper.toJsonString rather than a format kept in this class.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
