/*
 * Holds the query keys for fetching an owner's logo: the owner id and type plus a server id. All
 * three are boxed, so omitted values remain null.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>ownerType: ownertype</li>
 * <li>ownerId: ownerId</li>
 * <li>serverId: serverId</li>
 * </ul>
 */
public class GetOwnerLogoCommand {

    public Long ownerId;
    public Byte ownerType;
    public Long serverId;

    public GetOwnerLogoCommand() {
    }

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
        // Delegates to StringHelper.toJsonString, so logging the command renders its keys in that
        // helper's format.
        return StringHelper.toJsonString(this);
    }

}
