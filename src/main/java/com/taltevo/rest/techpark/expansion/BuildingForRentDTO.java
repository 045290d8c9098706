/*
 * Describes one building offered for rent: building and apartment names, an address text and id, a
 * record id and a rent amount, all nullable and passed through the accessors unchanged.
 */
package com.taltevo.rest.techpark.expansion;

/**
 * Data of a building for rent.
 */
public class BuildingForRentDTO {
    public String buildingName;
    public String apartmentName;
    public Long addressId;
    /**
     * A String, unlike the Long addressId, so compare these ids with equals and never as numbers.
     */
    public String id;
    public String address;
    /**
     * Kept as text, so no numeric rounding or currency handling happens here; parse it before
     * doing arithmetic.
     */
    public String rentAmount;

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

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRentAmount() {
        return rentAmount;
    }

    public void setRentAmount(String rentAmount) {
        this.rentAmount = rentAmount;
    }
}
