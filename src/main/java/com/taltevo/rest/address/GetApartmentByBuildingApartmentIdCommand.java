/*
 * Query parameters for looking up one apartment by address id, optionally with community and
 * building ids.
 */
package com.taltevo.rest.address;

import javax.validation.constraints.NotNull;

/**
 * <ul>
 * <li>communityId: 园区id </li>
 * <li>buildingId: 楼栋id </li>
 * <li>addressId: 门牌id </li>
 * </ul>
 */
public class GetApartmentByBuildingApartmentIdCommand {
    public Long communityId;
    public Long buildingId;
    @NotNull
    public Long addressId;

    public Long getAddressId() {
        return addressId;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
}
