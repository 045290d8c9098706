/*
 * Carries five request fields: owner type and id, parking lot id, parking request id and plate
 * number. Each is public and also wrapped by a getter and setter that read or write it with no
 * checks. Both access paths therefore always see the same value.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Request of the get open card info call.
 */
public class GetOpenCardInfoCommand {
    public String ownerType;
    public Long ownerId;
    public Long parkingLotId;
    /**
     * This id is independent of plateNumber, and nothing in this class requires either one or
     * keeps the two consistent.
     */
    public Long parkingRequestId;
    public String plateNumber;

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

    public Long getParkingRequestId() {
        return parkingRequestId;
    }

    public void setParkingRequestId(Long parkingRequestId) {
        this.parkingRequestId = parkingRequestId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
