/*
 * Pairs a building name with an apartment name as plain strings; ContractDTO uses it for its
 * buildings list.
 */
package com.taltevo.rest.contract;

/**
 * Data of a building apartment.
 */
public class BuildingApartmentDTO {
    public String buildingName;
    public String apartmentName;

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }
}
