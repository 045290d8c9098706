/*
 * Request body that picks an owner logo by server id, owner type and owner id. All three are boxed
 * and nothing here requires them, so an unset value stays null.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class GetOwnerLogoCommand {
    public Long serverId;
    public Byte ownerType;
    public Long ownerId;

    public Long getOwnerId() {
        return ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public Long getServerId() {
        return serverId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
