/*
 * Names the organization, within a namespace, whose addresses are listed; the reply is a list of
 * OrgAddressDTO inside ListOrganizationAddressesRestResponse.
 */
package com.taltevo.rest.organization;

/**
 * Parameters of the list organization addresses request.
 */
public class ListOrganizationAddressesCommand {
    /**
     * Nullable Integer; an unset namespace stays null.
     */
    public Integer namespaceId;
    public Long organizationId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
