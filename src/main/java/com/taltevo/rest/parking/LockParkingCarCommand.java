/*
 * Carries the inputs of a lock parking car call: owner type and id, parking lot id, plate number
 * and a Byte lock status, all public nullable fields with plain getters and setters.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Request of the lock parking car call.
 */
public class LockParkingCarCommand {
    public String ownerType;
    public Long ownerId;
    public Long parkingLotId;
    public String plateNumber;
    /**
     * A ParkingCarLockStatus code fits this Byte: getCode gives 0 for UNLOCK and 1 for LOCK, and
     * fromCode maps a stored value back, returning null for anything else.
     */
    public Byte lockStatus;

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

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public Byte getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(Byte lockStatus) {
        this.lockStatus = lockStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
