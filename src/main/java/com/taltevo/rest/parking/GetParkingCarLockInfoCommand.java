/*
 * Gathers a plate number, a parking lot, an owner and an organization id as public fields for the
 * car lock info call. The accessors add no logic. toString renders the object through
 * StringHelper.toJsonString, so it shows whatever the fields hold at that moment.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Request of the get parking car lock info call.
 */
public class GetParkingCarLockInfoCommand {
    public String plateNumber;
    public Long parkingLotId;
    public String ownerType;
    public Long ownerId;
    /**
     * This is a boxed Long, so an unset organization stays null rather than 0.
     */
    public Long organizationId;

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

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

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
