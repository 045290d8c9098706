/*
 * Request parameters for one building's map detail: a scene token, the building id and a geo type
 * string, all public and unvalidated.
 */
package com.taltevo.rest.community_map;

/**
 * Parameters of the get community map building detail by id request.
 */
public class GetCommunityMapBuildingDetailByIdCommand {
    public String sceneToken;
    public Long buildingId;
    /**
     * Raw string; CommunityMapGeoType.fromCode can map it and returns null for any code other than
     * its single defined one.
     */
    public String geoType;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public String getGeoType() {
        return geoType;
    }

    public void setGeoType(String geoType) {
        this.geoType = geoType;
    }
}
