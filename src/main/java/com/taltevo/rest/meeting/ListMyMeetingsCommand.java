/*
 * Requests a page of meetings for one organization, narrowed by endFlag.
 */
package com.taltevo.rest.meeting;

/**
 * Parameters of the list my meetings request.
 */
public class ListMyMeetingsCommand {
    /**
     * endFlag is a boxed Byte with no constants defined here, so this class fixes neither its
     * allowed values nor a meaning for null. It is stored and returned exactly as set.
     */
    public Byte endFlag;
    public Long organizationId;
    public Integer pageOffset;
    public Integer pageSize;

    public Byte getEndFlag() {
        return endFlag;
    }

    public void setEndFlag(Byte endFlag) {
        this.endFlag = endFlag;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Integer getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(Integer pageOffset) {
        this.pageOffset = pageOffset;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
