/*
 * Request bean for creating a service address: region, contact name, contact token and type, and
 * the address text. Each field is declared just above its getter and setter pair rather than
 * grouped at the top, which changes no behavior.
 */
package com.taltevo.rest.address;

/**
 * Parameters of the create service address request.
 */
public class CreateServiceAddressCommand {
    public Long regionId;

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public String contactName;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String contactToken;

    public String getContactToken() {
        return contactToken;
    }

    public void setContactToken(String contactToken) {
        this.contactToken = contactToken;
    }

    public String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Byte code kept boxed, so it stays null when the request omits it.
     */
    public Byte contactType;

    public Byte getContactType() {
        return contactType;
    }

    public void setContactType(Byte contactType) {
        this.contactType = contactType;
    }
}
