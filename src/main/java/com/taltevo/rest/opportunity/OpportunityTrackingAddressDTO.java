/*
 * Carries one address attached to a tracking record, tied to that record by trackingId, with its
 * building and apartment names and the namespace and owner that scope it. Fields are public and
 * also have plain accessors, so values can be read or written either way, and toString hands the
 * whole object to StringHelper.toJsonString for its text form.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.util.StringHelper;

/**
 * @description: 跟进记录关联的地址DTO
 **/
public class OpportunityTrackingAddressDTO {

    /**
     * 跟进记录id
     */
    public Long trackingId;

    /**
     * 地址
     */
    public String address;

    /**
     * 楼栋名称
     */
    public String buildingName;

    /**
     * 门牌名称
     */
    public String apartmentName;

    /**
     * 地址id
     */
    public Long addressId;

    /**
     * 域空间ID
     */
    public Integer namespaceId;

    /**
     * 所属组织ID
     */
    public Long ownerId;

    /**
     * 所属组织类型
     */
    public String ownerType;

    /**
     * The getters and setters only read and write the public fields. None of them checks, trims or
     * copies a value, so a null or empty address is stored exactly as given.
     */
    public String getAddress() {
        return address;
    }

    public Long getAddressId() {
        return addressId;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getTrackingId() {
        return trackingId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setTrackingId(Long trackingId) {
        this.trackingId = trackingId;
    }

    @Override
    public String toString() {
        // Text form is delegated to StringHelper.toJsonString for the whole object, so no field
        // list has to be kept in step here when fields change.
        return StringHelper.toJsonString(this);
    }
}
