/*
 * Holds the inputs of an offset-paged list request: an owner given by a type string and an id,
 * plus an Integer page offset and page size. No defaults or range checks apply, so null, zero or
 * negative values pass through unchanged.
 */
package com.taltevo.rest.workReport;

/**
 * Parameters of the list work reports val request.
 */
public class ListWorkReportsValCommand {
    public Integer pageOffset;
    public String ownerType;
    public Long ownerId;
    public Integer pageSize;

    public Integer getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(Integer pageOffset) {
        this.pageOffset = pageOffset;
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

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
