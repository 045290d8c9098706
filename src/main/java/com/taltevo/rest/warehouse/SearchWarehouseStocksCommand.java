/*
 * Stock search parameters: namespace, an owner given as the ownerType and ownerId pair, warehouse,
 * a name string, community and a pageAnchor for paging. Every field is boxed or a string and
 * starts as null, and nothing here validates or combines them.
 */
package com.taltevo.rest.warehouse;

/**
 * Parameters of the search warehouse stocks request.
 */
public class SearchWarehouseStocksCommand {
    public Integer namespaceId;
    /**
     * ownerType is a String and ownerId a Long, and because they are set separately, a caller may
     * set one without the other.
     */
    public String ownerType;
    public Long ownerId;
    public Long warehouseId;
    public String name;
    /**
     * Long paging anchor, null when the caller gives none.
     */
    public Long pageAnchor;
    public Long communityId;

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

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
}
