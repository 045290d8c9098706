package com.taltevo.rest.community_map;

import java.util.List;

/**
 * Data of a community map init data.
 */
public class CommunityMapInitDataDTO {
    public String southWestLatitude;
    public String southWestLongitude;
    public String northEastLatitude;
    public String northEastLongitude;
    public List<CommunityMapBuildingDTO> buildings;

    public String getSouthWestLatitude() {
        return southWestLatitude;
    }

    public void setSouthWestLatitude(String southWestLatitude) {
        this.southWestLatitude = southWestLatitude;
    }

    public String getSouthWestLongitude() {
        return southWestLongitude;
    }

    public void setSouthWestLongitude(String southWestLongitude) {
        this.southWestLongitude = southWestLongitude;
    }

    public String getNorthEastLatitude() {
        return northEastLatitude;
    }

    public void setNorthEastLatitude(String northEastLatitude) {
        this.northEastLatitude = northEastLatitude;
    }

    public String getNorthEastLongitude() {
        return northEastLongitude;
    }

    public void setNorthEastLongitude(String northEastLongitude) {
        this.northEastLongitude = northEastLongitude;
    }

    public List<CommunityMapBuildingDTO> getBuildings() {
        return buildings;
    }

    public void setBuildings(List<CommunityMapBuildingDTO> buildings) {
        this.buildings = buildings;
    }
}
