/*
 * Carries the owner type and owner id of a list parking lots call in two public, nullable fields,
 * read and written either directly or through the plain getters and setters.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Request of the list parking lots call.
 */
public class ListParkingLotsCommand {
    public String ownerType;
    public Long ownerId;

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
