/*
 * Request parameters selecting apartments by namespace, community and building name; each field is
 * public, mutable and null until set.
 */
package com.taltevo.rest.organization.pm;

/**
 * Parameters of the list apartments by multi status request.
 */
public class ListApartmentsByMultiStatusCommand {
    public Integer namespaceId;
    public Long communityId;
    /**
     * Identifies the building by text rather than an id; nothing here trims or checks it.
     */
    public String buildingName;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }
}
