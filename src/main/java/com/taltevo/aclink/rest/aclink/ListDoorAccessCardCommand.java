/*
 * Holds the owner id, owner type and user id for the /aclink/listDoorAccessCards request. There
 * are no validation annotations, so any field may be null, and the setters store values unchecked.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListDoorAccessCardCommand {
    public Long ownerId;
    
    public Byte ownerType;
    
    public Long userId;

    public Long getOwnerId() {
        return ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public Long getUserId() {
        return userId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString with the whole command.
        return StringHelper.toJsonString(this);
    }
}
