/*
 * Bundles the details of one vip parking use. These are a Long parking lot id and the lot's name,
 * a plate number, the plate owner's name, phone and enterprise name, and a price held as text.
 * Each field is public with plain accessors, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Data of a vip parking use info.
 */
public class VipParkingUseInfoDTO {
    /**
     * parkingLotId is the only numeric field; parkingLotName is set separately, and nothing here
     * checks that the two belong together.
     */
    public Long parkingLotId;
    public String parkingLotName;
    public String plateNumber;
    public String plateOwnerName;
    public String plateOwnerPhone;
    public String plateOwnerEnterpriseName;
    /**
     * priceStr holds whatever text its setter receives; it is not parsed or formatted in this
     * class.
     */
    public String priceStr;

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getPlateOwnerName() {
        return plateOwnerName;
    }

    public void setPlateOwnerName(String plateOwnerName) {
        this.plateOwnerName = plateOwnerName;
    }

    public String getPlateOwnerPhone() {
        return plateOwnerPhone;
    }

    public void setPlateOwnerPhone(String plateOwnerPhone) {
        this.plateOwnerPhone = plateOwnerPhone;
    }

    public String getPlateOwnerEnterpriseName() {
        return plateOwnerEnterpriseName;
    }

    public void setPlateOwnerEnterpriseName(String plateOwnerEnterpriseName) {
        this.plateOwnerEnterpriseName = plateOwnerEnterpriseName;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
