/*
 * Request parameters for the map's initial data: a scene token, a version string and a geo type
 * string, each with plain accessors.
 */
package com.taltevo.rest.community_map;

/**
 * Parameters of the get community map init data request.
 */
public class GetCommunityMapInitDataCommand {
    public String sceneToken;
    /**
     * Held as an opaque string; this class does not parse or compare it.
     */
    public String version;
    public String geoType;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getGeoType() {
        return geoType;
    }

    public void setGeoType(String geoType) {
        this.geoType = geoType;
    }
}
