/*
 * Query parameters for listing the floors of one building within a community and namespace; all
 * three fields are boxed and unchecked, and toString hands the object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

public class ListFloorsOfABuildingCommand {

    public Integer namespaceId;

    public Long communityId;

    /**
     * A single id; ListFloorsOfMultiBuildingsCommand takes a list of building ids instead.
     */
    public Long buildingId;

    public Long getBuildingId() {
        return buildingId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
