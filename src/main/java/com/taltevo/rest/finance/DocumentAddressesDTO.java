/*
 * Links a receivable document to one address, carrying the address id together with building and
 * apartment names. Every field is a public boxed value with no checks, so any may be null. Its
 * text form comes from the shared string helper.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class DocumentAddressesDTO {

    public Long id;
    /**
     * The receivable document id and addressId are independent values here; nothing checks that
     * the names match the address.
     */
    public Long receivableDocumentId;
    public Long addressId;
    public String buildingName;
    public String apartmentName;

    public DocumentAddressesDTO() {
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

    public Long getId() {
        return id;
    }

    public Long getReceivableDocumentId() {
        return receivableDocumentId;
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

    public void setId(Long id) {
        this.id = id;
    }

    public void setReceivableDocumentId(Long receivableDocumentId) {
        this.receivableDocumentId = receivableDocumentId;
    }

    /**
     * Delegates entirely to StringHelper.toJsonString on this object.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
