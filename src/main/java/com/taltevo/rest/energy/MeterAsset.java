/*
 * Groups three nullable Long ids, address, building and floor, with plain accessors and renders
 * them as JSON in toString.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

public class MeterAsset {

    /**
     * addressId is a Long here, while InitYunDingAddressCommand holds its addressId as a String.
     */
    public Long addressId;
    public Long buildingId;
    public Long floorId;

    public Long getAddressId() {
        return addressId;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public Long getFloorId() {
        return floorId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public void setFloorId(Long floorId) {
        this.floorId = floorId;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
