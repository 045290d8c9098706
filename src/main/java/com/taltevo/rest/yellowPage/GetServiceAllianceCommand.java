/*
 * Holds an owner given by a type string and an id, plus a Long type value; all three are nullable
 * with no defaults, so an omitted type arrives as null.
 */
package com.taltevo.rest.yellowPage;

/**
 * Parameters of the get service alliance request.
 */
public class GetServiceAllianceCommand {
    public String ownerType;
    public Long ownerId;
    public Long type;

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

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }
}
