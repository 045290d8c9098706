/*
 * Holds the inputs of a mixed nearby-community query: a community type code, a coordinate pair,
 * and paging by page size and an anchor id. All fields are public, boxed and unchecked, so any may
 * arrive null.
 */
package com.taltevo.rest.address;

/**
 * Parameters of the list nearby mix communities request.
 */
public class ListNearbyMixCommunitiesCommand {
    public Byte communityType;
    public Double latigtue;
    public Double longitude;
    public Integer pageSize;
    /**
     * Works together with pageSize. Unlike ListNearbyCommunityCommand, paging here goes by anchor
     * rather than by offset.
     */
    public Long pageAnchor;

    public Byte getCommunityType() {
        return communityType;
    }

    public void setCommunityType(Byte communityType) {
        this.communityType = communityType;
    }

    public Double getLatigtue() {
        return latigtue;
    }

    public void setLatigtue(Double latigtue) {
        this.latigtue = latigtue;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
