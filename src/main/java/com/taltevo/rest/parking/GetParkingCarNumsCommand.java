/*
 * Identifies an owner and a parking lot through three public fields, each with a plain getter and
 * setter. The fields are declared with ownerId before ownerType.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Request of the get parking car nums call.
 */
public class GetParkingCarNumsCommand {
    public Long ownerId;
    public String ownerType;
    /**
     * This stays null until set, as do the other two fields, because no default is applied
     * anywhere in the class.
     */
    public Long parkingLotId;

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

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
