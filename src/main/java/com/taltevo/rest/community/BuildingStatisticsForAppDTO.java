package com.taltevo.rest.community;

/**
 * Data of a building statistics for app.
 */
public class BuildingStatisticsForAppDTO {
    public Long buildingId;
    public String buildingName;
    public String floorNumber;

    public Long getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getFloorNumber() {
        return floorNumber;
    }

    public void setFloorNumber(String floorNumber) {
        this.floorNumber = floorNumber;
    }
}
