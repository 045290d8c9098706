/*
 * Holds a building's id together with two name strings, name and buildingName, which are stored
 * independently.
 */
package com.taltevo.rest.community;

/**
 * Data of a building.
 */
public class BuildingDTO {
    /**
     * Separate from buildingName. Nothing here copies one into the other, so either can be null
     * while the other is set.
     */
    public String name;
    public Long id;
    public String buildingName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }
}
