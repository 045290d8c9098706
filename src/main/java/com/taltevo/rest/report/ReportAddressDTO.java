/*
 * Describes one address for a report: the address, apartment, building and community identifiers
 * and names, its area, and a contract id. Fields are public boxed types, so any of them may be
 * null. toString gives JSON through StringHelper.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

public class ReportAddressDTO {

    public Long addressId;

    public String apartmentName;

    /**
     * Area is a nullable Double here, so callers must check for null before unboxing or formatting
     * it.
     */
    public Double areaSize;

    public String buildingName;

    public Long communityId;

    public String communityName;

    /**
     * No contract link is required; a null value passes through unchanged.
     */
    public Long contractId;

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public Double getAreaSize() {
        return areaSize;
    }

    public void setAreaSize(Double areaSize) {
        this.areaSize = areaSize;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
