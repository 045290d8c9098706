/*
 * Holds the owner id, owner type and group id that ListDoorAccessByGroupIdRequest sends. The
 * fields are public, and the getters and setters read and write them with no checks, so any of
 * them may be null.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListDoorAccessByGroupIdCommand {
    public Long ownerId;
    
    public Byte ownerType;
    
    public Long groupId;

    public Long getGroupId() {
        return groupId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString with this whole command.
        return StringHelper.toJsonString(this);
    }
}
