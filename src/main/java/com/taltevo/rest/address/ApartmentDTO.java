/*
 * Bean naming an apartment and the address id it points to; both fields are public and read or
 * written directly by their accessors.
 */
package com.taltevo.rest.address;

/**
 * Data of a apartment.
 */
public class ApartmentDTO {
    public String apartmentName;
    public Long addressId;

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
}
