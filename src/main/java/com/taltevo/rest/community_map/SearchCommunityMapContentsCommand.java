/*
 * Request parameters for a map search: a keyword, a building id, a content type string, a geo type
 * and anchor-based paging fields. All are public and unchecked.
 */
package com.taltevo.rest.community_map;

/**
 * Parameters of the search community map contents request.
 */
public class SearchCommunityMapContentsCommand {
    public String sceneToken;
    public Long buildingId;
    public String keyword;
    /**
     * Raw string; CommunityMapSearchContentType.fromCode maps it to organization, building or
     * shop, and returns null when the code is unknown.
     */
    public String contentType;
    /**
     * Boxed Long that may be null when unset; the response type has a matching nextPageAnchor
     * field of the same type.
     */
    public Long pageAnchor;
    /**
     * Boxed Integer with no default or bound set here, so null, zero or negative values pass
     * through unchanged.
     */
    public Integer pageSize;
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

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getGeoType() {
        return geoType;
    }

    public void setGeoType(String geoType) {
        this.geoType = geoType;
    }
}
