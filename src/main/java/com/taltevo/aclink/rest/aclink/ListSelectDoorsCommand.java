/*
 * Names an owner by id and type, both @NotNull under Bean Validation, and an optional groupId,
 * through public fields, matching accessors and a StringHelper JSON toString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListSelectDoorsCommand {

    public Long groupId;
    
    @NotNull
    public Long ownerId;

    @NotNull
    public Byte ownerType;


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

    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
