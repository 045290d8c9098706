/*
 * Collects the inputs for creating a lease promotion: a category id and six strings for the
 * building, address, rent amount, rent areas, contact phone and description. The fields are
 * private, so only the accessors reach them, and each stores or returns its value unchanged.
 */
package com.taltevo.rest.techpark.expansion;

/**
 * Parameters of the create lease promotion request.
 */
public class CreateLeasePromotionCommand {
    private Long categoryId;
    private String buildingName;
    private String address;
    /**
     * rentAmount and rentAreas are strings, so neither is parsed, range-checked or unit-checked in
     * this class.
     */
    private String rentAmount;
    private String rentAreas;
    /**
     * The phone is free text; no format check happens here.
     */
    private String contactPhone;
    private String description;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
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

    public String getRentAreas() {
        return rentAreas;
    }

    public void setRentAreas(String rentAreas) {
        this.rentAreas = rentAreas;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
