/*
 * Holds an owner type and id, a parking lot id and a record id as public fields. Each has a plain
 * getter and setter, and nothing here validates the values.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Request of the delete car verification call.
 */
public class DeleteCarVerificationCommand {
    public String ownerType;
    public Long ownerId;
    public Long parkingLotId;
    /**
     * This is a boxed Long, so an id that was never set reads back as null, not 0.
     */
    public Long id;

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

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
