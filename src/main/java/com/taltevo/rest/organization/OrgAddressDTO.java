/*
 * Describes one organization address: the full address text, its id, and the building and
 * apartment names it refers to.
 */
package com.taltevo.rest.organization;

/**
 * Data of a org address.
 */
public class OrgAddressDTO {
    public String address;
    /**
     * Nullable Long; the text fields can be filled while this stays null.
     */
    public Long addressId;
    /**
     * Building and apartment names are separate strings beside address; nothing here composes them
     * or checks them against it.
     */
    public String buildingName;
    public String apartmentName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }
}
