/*
 * Carries an organization's descriptive profile between layers as a plain mutable holder. Every
 * field is public and also has a getter and setter, so it can be filled directly or by bean-style
 * tools. Nothing is validated or defaulted, so each field stays null until it is set.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.address.AddressDTO;
import com.taltevo.rest.forum.AttachmentDescriptor;

import java.util.List;

/**
 * Data of a organization detail.
 */
public class OrganizationDetailDTO {
    public String description;
    /**
     * Sits beside the single address string below; the class keeps the two independently and never
     * derives one from the other.
     */
    public List<AddressDTO> addresses;
    public String address;
    public String accountPhone;
    /**
     * Typed with the forum package's AttachmentDescriptor, not the parking one of the same simple
     * name, so the two lists are not interchangeable.
     */
    public List<AttachmentDescriptor> attachments;
    /**
     * Latitude and longitude are Strings, so any numeric parsing or range check falls to the code
     * that reads them.
     */
    public String latitude;
    public String longitude;
    public String name;
    public String contact;
    public String website;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<AddressDTO> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<AddressDTO> addresses) {
        this.addresses = addresses;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAccountPhone() {
        return accountPhone;
    }

    public void setAccountPhone(String accountPhone) {
        this.accountPhone = accountPhone;
    }

    public List<AttachmentDescriptor> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentDescriptor> attachments) {
        this.attachments = attachments;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
