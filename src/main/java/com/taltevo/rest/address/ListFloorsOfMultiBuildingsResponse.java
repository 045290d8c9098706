/*
 * Same shape as ListFloorsOfABuildingResponse: a single floors list of BuildFloorBriefDTO with
 * accessors and a toString based on StringHelper.
 */
package com.taltevo.rest.address;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListFloorsOfMultiBuildingsResponse {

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
