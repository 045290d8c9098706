/*
 * Holds just an owner type and owner id pair. No field has a default, so either may be null.
 */
package com.taltevo.rest.finance;

public class GeneralParameter {
    public String ownerType;
    public Long ownerId;

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }
}
