/*
 * Pairs one floor id with a list of address ids. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class FloorDto {

    /**
     * Starts as an empty ArrayList, so getAddressId never returns null on a fresh object.
     * setAddressId replaces the whole list and will also accept null.
     */
    public List<Long> addressId = new ArrayList<>();
    public Long       floorId;

    public FloorDto() {
    }

    public List<Long> getAddressId() {
        return addressId;
    }

    public Long getFloorId() {
        return floorId;
    }

    public void setAddressId(List<Long> addressId) {
        this.addressId = addressId;
    }

    public void setFloorId(Long floorId) {
        this.floorId = floorId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
