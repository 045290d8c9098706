/*
 * Pairs a floor string with its display name, in the form that DoorAccessGroupDTO.floors lists it.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class FloorDTO {

    public String floor;
    public String floorName;

    public String getFloor() {
        return floor;
    }

    public String getFloorName() {
        return floorName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
