/*
 * Query parameters that scope a warehouse listing by community, namespace and organization; each
 * is a boxed number, so any of them may be null.
 */
package com.taltevo.rest.warehouse;

/**
 * Parameters of the list warehouses by community request.
 */
public class ListWarehousesByCommunityCommand {
    /**
     * communityId and organizationId are independent fields, so setting one leaves the other null.
     */
    public Long communityId;
    public Integer namespaceId;
    public Long organizationId;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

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
