/*
 * Query parameters for listing floors across several buildings in one community and namespace.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListFloorsOfMultiBuildingsCommand {

    public Integer namespaceId;

    public Long communityId;

    /**
     * Stored by reference with no checks, so null, an empty list or duplicate ids such as [5, 5]
     * all pass through unchanged.
     */
    public List<Long> buildingIds;

    public List<Long> getBuildingIds() {
        return buildingIds;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setBuildingIds(List<Long> buildingIds) {
        this.buildingIds = buildingIds;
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
