/*
 * Bean pairing a building's id with its name; both are public fields holding references, so either
 * may be null when not filled.
 */
package com.taltevo.rest.address;

/**
 * Data of a building.
 */
public class BuildingDTO {
    public String buildingName;
    public Long buildingId;

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }
}
