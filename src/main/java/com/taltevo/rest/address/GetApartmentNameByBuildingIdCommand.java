/*
 * Query parameters naming a building, its community and a namespace, used to ask for apartment
 * names in that building; no field is marked required, so any of them may be null.
 */
package com.taltevo.rest.address;

/**
 * <ul>
 *     <li>namespaceId: 域空间Id</li>
 *     <li>communityId: 小区id</li>
 *     <li>buildingId:  楼栋id</li>
 * </ul>
 */
public class GetApartmentNameByBuildingIdCommand {
    public Long buildingId;

    public Long communityId;

    /**
     * The namespace is an Integer while the two ids are Long.
     */
    public Integer namespaceId;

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
}
