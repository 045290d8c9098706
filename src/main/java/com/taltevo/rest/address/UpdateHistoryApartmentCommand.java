/*
 * Request body for editing one apartment record chosen by id, carrying its name, number, three
 * area figures and a remark. The class stores values only; toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

public class UpdateHistoryApartmentCommand {

    /**
     * Identifies the record to update and is the only key the command carries.
     */
    public Long id;
    public String apartmentName;
    public String apartmentNumber;
    /**
     * The three areas are independent Double fields; nothing here checks that useArea and
     * sharedArea add up to areaSize, or that any value is non-negative.
     */
    public Double useArea;

    public Double sharedArea;

    public Double areaSize;

    /**
     * Free text, stored as given.
     */
    public String remark;

    public String getApartmentName() {
        return apartmentName;
    }

    public String getApartmentNumber() {
        return apartmentNumber;
    }

    public Double getAreaSize() {
        return areaSize;
    }

    public Long getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public Double getSharedArea() {
        return sharedArea;
    }

    public Double getUseArea() {
        return useArea;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public void setApartmentNumber(String apartmentNumber) {
        this.apartmentNumber = apartmentNumber;
    }

    public void setAreaSize(Double areaSize) {
        this.areaSize = areaSize;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSharedArea(Double sharedArea) {
        this.sharedArea = sharedArea;
    }

    public void setUseArea(Double useArea) {
        this.useArea = useArea;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
