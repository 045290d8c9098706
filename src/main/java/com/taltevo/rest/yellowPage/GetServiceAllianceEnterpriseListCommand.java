/*
 * Request parameters for one page of service alliance enterprises: an owner id and owner type, a
 * parent id and category id to narrow the list, a Long type, and paging by anchor and page size.
 * Every field is a boxed type, so a parameter left unset stays null rather than defaulting to
 * zero.
 */
package com.taltevo.rest.yellowPage;

/**
 * Parameters of the get service alliance enterprise list request.
 */
public class GetServiceAllianceEnterpriseListCommand {
    public Long ownerId;
    public String ownerType;
    public Long parentId;
    public Long categoryId;
    public Long type;
    /**
     * Same Long type as nextPageAnchor in ServiceAllianceListResponse, the payload of the
     * enterprise list envelope.
     */
    public Long nextPageAnchor;
    public Integer pageSize;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
