/*
 * Customer summary with id, name, community and namespace ids, a contact email and a customer tag
 * item given by both id and name. All fields are public and unchecked, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

public class CustomerToAllianceDTO {
    /**
     * id is a boxed Long; null means unset.
     */
    public Long id;
    public String name;
    public Long communityId;
    public Integer namespaceId;
    /**
     * The tag item id is a String rather than a Long, so any text fits; nothing here parses it or
     * checks it against customerTagItemName.
     */
    public String customerTagItemId;
    public String customerTagItemName;
    /**
     * Free text with no email format check.
     */
    public String contactEmail;


    public CustomerToAllianceDTO() {
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getCustomerTagItemId() {
        return customerTagItemId;
    }

    public String getCustomerTagItemName() {
        return customerTagItemName;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setCustomerTagItemId(String customerTagItemId) {
        this.customerTagItemId = customerTagItemId;
    }

    public void setCustomerTagItemName(String customerTagItemName) {
        this.customerTagItemName = customerTagItemName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
