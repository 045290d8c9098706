/*
 * Holds the payload of the checkWeigen reply and is wrapped by CheckWeigenRestResponse. It gives
 * the device's serial number, a status byte, a controller id and the device's doors, and each
 * stays null until set.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class CheckWeigenDeviceResponse {
    public Integer sn;
    /**
     * The status byte has no enum here, so the class does not interpret its value.
     */
    public Byte status;
    public Long controllerId;

    @ItemType(DoorAccessDTO.class)
    public List<DoorAccessDTO> doors;

    public Long getControllerId() {
        return controllerId;
    }

    public List<DoorAccessDTO> getDoors() {
        return doors;
    }

    public Integer getSn() {
        return sn;
    }

    public Byte getStatus() {
        return status;
    }

    public void setControllerId(Long controllerId) {
        this.controllerId = controllerId;
    }

    public void setDoors(List<DoorAccessDTO> doors) {
        this.doors = doors;
    }

    public void setSn(Integer sn) {
        this.sn = sn;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
