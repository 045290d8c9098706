/*
 * Short bean describing an apartment by id together with its own name and its building's name,
 * with plain getters and setters over public fields.
 */
package com.taltevo.rest.address;

/**
 * Data of a apartment brief info.
 */
public class ApartmentBriefInfoDTO {
    public String apartmentName;
    public String buildingName;
    /**
     * Boxed Long, null until set.
     */
    public Long id;

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
