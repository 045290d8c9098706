package com.taltevo.rest.community_map;

import java.util.List;

/**
 * Data of a community map init data.
 */
public class CommunityMapInitDataDTO {
    /**
     * The four corner values are boxed and set one by one, so each may be null and must be checked
     * before the bounds are built.
     */
    public Double southWestLatitude;
    public Double southWestLongitude;
    public Double northEastLatitude;
    public Double northEastLongitude;
    /**
     * Buildings for the initial view; nothing initialises this list, so it may be null rather than
     * empty.
     */
    public List<CommunityMapBuildingDTO> buildings;

    public Double getSouthWestLatitude() {
        return southWestLatitude;
    }

    public void setSouthWestLatitude(Double southWestLatitude) {
        this.southWestLatitude = southWestLatitude;
    }

    public Double getSouthWestLongitude() {
        return southWestLongitude;
    }

    public void setSouthWestLongitude(Double southWestLongitude) {
        this.southWestLongitude = southWestLongitude;
    }

    public Double getNorthEastLatitude() {
        return northEastLatitude;
    }

    public void setNorthEastLatitude(Double northEastLatitude) {
        this.northEastLatitude = northEastLatitude;
    }

    public Double getNorthEastLongitude() {
        return northEastLongitude;
    }

    public void setNorthEastLongitude(Double northEastLongitude) {
        this.northEastLongitude = northEastLongitude;
    }

    public List<CommunityMapBuildingDTO> getBuildings() {
        return buildings;
    }

    public void setBuildings(List<CommunityMapBuildingDTO> buildings) {
        this.buildings = buildings;
    }
}
