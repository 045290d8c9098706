package com.taltevo.rest.organization;

/**
 * Parameters of the list user related organization addresses request.
 */
public class ListUserRelatedOrganizationAddressesCommand {
    public Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
