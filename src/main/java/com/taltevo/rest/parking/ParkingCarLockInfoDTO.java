/*
 * Reports the lock state of one car: plate and owner name, parking lot id and name, a verification
 * flag, a flow case URL, a Byte lock status and two Long times. The class does no checks or
 * conversions; every getter returns its field as set, and an unset field is null.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Data of a parking car lock info.
 */
public class ParkingCarLockInfoDTO {
    public String plateNumber;
    /**
     * Byte flag kept exactly as set; this class attaches no meaning to its values.
     */
    public Byte carVerificationFlag;
    public String flowCaseUrl;
    /**
     * A ParkingCarLockStatus code fits here: fromCode turns 1 into LOCK and 0 into UNLOCK, and
     * returns null for a null or any other value.
     */
    public Byte lockStatus;
    public String parkingLotName;
    public String plateOwnerName;
    /**
     * lockCarTime and entryTime are both Long with no unit fixed in this class, and nothing here
     * orders one against the other.
     */
    public Long lockCarTime;
    public Long entryTime;
    public Long parkingLotId;

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public Byte getCarVerificationFlag() {
        return carVerificationFlag;
    }

    public void setCarVerificationFlag(Byte carVerificationFlag) {
        this.carVerificationFlag = carVerificationFlag;
    }

    public String getFlowCaseUrl() {
        return flowCaseUrl;
    }

    public void setFlowCaseUrl(String flowCaseUrl) {
        this.flowCaseUrl = flowCaseUrl;
    }

    public Byte getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(Byte lockStatus) {
        this.lockStatus = lockStatus;
    }

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public String getPlateOwnerName() {
        return plateOwnerName;
    }

    public void setPlateOwnerName(String plateOwnerName) {
        this.plateOwnerName = plateOwnerName;
    }

    public Long getLockCarTime() {
        return lockCarTime;
    }

    public void setLockCarTime(Long lockCarTime) {
        this.lockCarTime = lockCarTime;
    }

    public Long getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(Long entryTime) {
        this.entryTime = entryTime;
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
