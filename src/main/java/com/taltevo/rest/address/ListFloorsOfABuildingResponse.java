/*
 * Holds the floors of a building as a list of BuildFloorBriefDTO.
 */
package com.taltevo.rest.address;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListFloorsOfABuildingResponse {

    @ItemType(BuildFloorBriefDTO.class)
    public List<BuildFloorBriefDTO> floors;

    public List<BuildFloorBriefDTO> getFloors() {
        return floors;
    }

    public void setFloors(List<BuildFloorBriefDTO> floors) {
        this.floors = floors;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
