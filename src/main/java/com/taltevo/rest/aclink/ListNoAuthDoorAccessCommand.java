/*
 * Names an owner and a door for a no-auth door access query, all as boxed values that may be null.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListNoAuthDoorAccessCommand {
    public Long ownerId;
    public Byte  ownerType;
    public Long doorId;

    /**
     * The empty constructor is kept explicit so the class can be built without arguments and
     * filled through setters or fields.
     */
    public ListNoAuthDoorAccessCommand() {
    }

    public Long getDoorId() {
        return doorId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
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
