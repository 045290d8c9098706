/*
 * Describes where a car is: its plate number, a location string and a Long entry time, each a
 * public nullable field with a plain getter and setter, with toString delegating to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Data of a parking car location.
 */
public class ParkingCarLocationDTO {
    public String plateNumber;
    public String location;
    /**
     * Same Long type as entryTime in ParkingCarLockInfoDTO.
     */
    public Long entryTime;

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Long getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(Long entryTime) {
        this.entryTime = entryTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
