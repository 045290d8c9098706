/*
 * Mutable bean describing one address: its own id, full address text, apartment name, city by id
 * and name, and the building it belongs to. Each field is public and has a getter and setter that
 * read and write it directly.
 */
package com.taltevo.rest.address;

/**
 * Data of a address.
 */
public class AddressDTO {
    public String apartmentName;
    public String address;
    /**
     * City is carried both as an id and as a name; nothing here keeps the two in step.
     */
    public Long cityId;
    public String cityName;
    public Long id;
    public Long buildingId;

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }
}
