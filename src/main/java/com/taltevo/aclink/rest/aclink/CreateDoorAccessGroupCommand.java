/*
 * Request body for creating a door access group, holding the group's name, owner id and owner type
 * plus an optional type byte, with a JSON toString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class CreateDoorAccessGroupCommand {

    @NotNull
    public String groupName;
    /**
     * 创建者
     */
    @NotNull
    public Long ownerId;

    @NotNull
    public Byte ownerType;

    public Byte type;

    public String getGroupName() {
        return groupName;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public Byte getType() {
        return type;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
