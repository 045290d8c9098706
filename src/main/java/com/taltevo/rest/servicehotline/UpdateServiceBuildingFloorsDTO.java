/*
 * Pairs a building id with a list of FloorDto entries. The floors list starts as an empty
 * ArrayList, so it reads empty, not null, until setFloors replaces it, possibly with null.
 */
package com.taltevo.rest.servicehotline;

import java.util.ArrayList;
import java.util.List;

public class UpdateServiceBuildingFloorsDTO {

    public Long building;

    public List<FloorDto> floors = new ArrayList<>();

    public Long getBuilding() {
        return building;
    }

    public List<FloorDto> getFloors() {
        return floors;
    }

    public void setBuilding(Long building) {
        this.building = building;
    }

    public void setFloors(List<FloorDto> floors) {
        this.floors = floors;
    }
}
