/*
 * Holds a contact entry of a posted approval form: a name, a number, a list of address strings
 * next to a list of address ids, and an enterprise name with its id. Lists are stored by
 * reference, so later changes to a list passed into a setter show through the getter.
 */
package com.taltevo.rest.general_approval;

import java.util.List;

/**
 * Post approval form contact value.
 */
public class PostApprovalFormContactValue {
    public String contactName;
    public String contactNumber;
    /**
     * Nothing ties the sizes of addresses and addressIds together; either may be null or of any
     * length.
     */
    public List<String> addresses;
    public List<Long> addressIds;
    /**
     * enterpriseName and enterpriseId are likewise independent, with no check that they agree.
     */
    public String enterpriseName;
    public Long enterpriseId;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public List<String> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<String> addresses) {
        this.addresses = addresses;
    }

    public List<Long> getAddressIds() {
        return addressIds;
    }

    public void setAddressIds(List<Long> addressIds) {
        this.addressIds = addressIds;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }
}
