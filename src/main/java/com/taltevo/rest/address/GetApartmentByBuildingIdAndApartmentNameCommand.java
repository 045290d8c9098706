/*
 * Query parameters for finding an apartment by its name inside one building, with an optional
 * community id.
 */
package com.taltevo.rest.address;

import javax.validation.constraints.NotNull;

/**
 * <ul>
 * <li>communityId: 园区id </li>
 * <li>buildingId: 楼栋id </li>
 * <li>apartmentName: 门牌name </li>
 * </ul>
 */
public class GetApartmentByBuildingIdAndApartmentNameCommand {
    public Long communityId;
    @NotNull
    public Long  buildingId;
    @NotNull
    public String apartmentName;

    public String getApartmentName() {
        return apartmentName;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
}
