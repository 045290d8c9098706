/*
 * Query parameters that narrow down to one floor through namespace, community, building and floor
 * ids, with toString delegating to StringHelper.toJsonString.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

public class ListApartmentsOfAFloorCommand {

    public Integer namespaceId;

    public Long communityId;

    public Long buildingId;

    /**
     * Boxed Long with no constraint, so null is a possible value; this class does not check that
     * the floor belongs to buildingId or that the building belongs to communityId.
     */
    public Long floorId;

    public Long getBuildingId() {
        return buildingId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getFloorId() {
        return floorId;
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

    public void setFloorId(Long floorId) {
        this.floorId = floorId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
