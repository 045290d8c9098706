/*
 * Holds the inputs of a nearby-community query: a page offset, a community type code and a
 * coordinate pair. Every field is public and boxed, so each may be null, and none is checked here.
 */
package com.taltevo.rest.address;

/**
 * Parameters of the list nearby community request.
 */
public class ListNearbyCommunityCommand {
    public Long pageOffset;
    public Byte communityType;

    public Long getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(Long pageOffset) {
        this.pageOffset = pageOffset;
    }

    public Byte getCommunityType() {
        return communityType;
    }

    public void setCommunityType(Byte communityType) {
        this.communityType = communityType;
    }

    /**
     * The field and its getter and setter keep the latigtue spelling, so code that sets this
     * coordinate must use exactly these names.
     */
    public Double latigtue;

    public Double getLatigtue() {
        return latigtue;
    }

    public void setLatigtue(Double latigtue) {
        this.latigtue = latigtue;
    }

    public Double longitude;

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
