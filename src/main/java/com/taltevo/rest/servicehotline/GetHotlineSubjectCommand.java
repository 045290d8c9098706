/*
 * Holds the owner filters of a hotline subject request; both fields are nullable and public, with
 * plain accessors that add no checks or defaults.
 */
package com.taltevo.rest.servicehotline;

/**
 * Parameters of the get hotline subject request.
 */
public class GetHotlineSubjectCommand {
    public Long ownerId;
    public String ownerType;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }
}
