/*
 * Selects the organization addresses related to one user inside a namespace, by user id and
 * namespace id.
 */
package com.taltevo.rest.organization;

/**
 * Parameters of the list user related organization addresses request.
 */
public class ListUserRelatedOrganizationAddressesCommand {
    public Integer namespaceId;
    /**
     * Nullable Long; here addresses are keyed by user, where ListOrganizationAddressesCommand uses
     * an organization id.
     */
    public Long userId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
