/*
 * Request parameters naming an owner by ownerId and ownerType, both filled through setters and
 * boxed so unset ones stay null. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListLocalServerByOrgCommand {

    public Long ownerId;
    public Byte ownerType;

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
