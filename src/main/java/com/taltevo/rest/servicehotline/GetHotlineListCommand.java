/*
 * Carries the filters of a hotline list request in three nullable fields, open both directly and
 * through accessors that store or return each value unchanged.
 */
package com.taltevo.rest.servicehotline;

/**
 * Parameters of the get hotline list request.
 */
public class GetHotlineListCommand {
    public Long ownerId;
    /**
     * Boxed, so null means the filter was not sent; unbox only after a null check.
     */
    public Byte serviceType;
    public String ownerType;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Byte getServiceType() {
        return serviceType;
    }

    public void setServiceType(Byte serviceType) {
        this.serviceType = serviceType;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }
}
