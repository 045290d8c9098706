/*
 * Warehouse search parameters: namespace, the ownerType and ownerId pair, community and a
 * pageAnchor, the same fields as SearchWarehouseStocksCommand minus warehouseId and name.
 */
package com.taltevo.rest.warehouse;

/**
 * Parameters of the search warehouses request.
 */
public class SearchWarehousesCommand {
    public Integer namespaceId;
    public String ownerType;
    public Long ownerId;
    public Long communityId;
    /**
     * Long paging anchor stored as given; it is null when unset, and no default is applied here.
     */
    public Long pageAnchor;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
