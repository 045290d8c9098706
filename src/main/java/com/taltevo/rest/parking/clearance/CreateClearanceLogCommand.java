/*
 * Carries the data for recording one vehicle clearance: organization, community and lot scope, the
 * plate, the clearance time and free remarks. Fields are public with direct accessors, and nothing
 * checks for missing or consistent values.
 */
package com.taltevo.rest.parking.clearance;

import com.taltevo.util.StringHelper;

/**
 * Request of the create clearance log call.
 */
public class CreateClearanceLogCommand {
    public Long organizationId;
    public Long communityId;
    public Long parkingLotId;
    public String plateNumber;
    /**
     * Boxed Long with no time unit fixed by this class; null means it was not sent, and unboxing
     * it then throws NullPointerException.
     */
    public Long clearanceTime;
    /**
     * Free text stored as given, including null or empty.
     */
    public String remarks;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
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

    public Long getClearanceTime() {
        return clearanceTime;
    }

    public void setClearanceTime(Long clearanceTime) {
        this.clearanceTime = clearanceTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
