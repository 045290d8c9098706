package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Describes one door group by its name, id and keyU, with its devices and floors held as
 * DoorAccessDeviceDTO and FloorDTO lists.
 */
public class DoorAccessGroupDTO {

    /**
     * Neither list has an initializer, so each one is null until assigned and must be checked
     * before it is looped over.
     */
    public List<DoorAccessDeviceDTO> devices;
    public List<FloorDTO> floors;
    public String groupName;
    public Long id;
    public String keyU;

    public List<DoorAccessDeviceDTO> getDevices() {
        return devices;
    }

    public List<FloorDTO> getFloors() {
        return floors;
    }

    public String getGroupName() {
        return groupName;
    }

    public Long getId() {
        return id;
    }

    public String getKeyU() {
        return keyU;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
