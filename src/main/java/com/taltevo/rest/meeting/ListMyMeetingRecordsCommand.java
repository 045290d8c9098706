/*
 * Requests a page of meeting records within one organization. pageSize and pageOffset are boxed
 * Integer fields, so a value left unset is null and not zero, and none of the accessors bound or
 * default it.
 */
package com.taltevo.rest.meeting;

/**
 * Parameters of the list my meeting records request.
 */
public class ListMyMeetingRecordsCommand {
    public Long organizationId;
    public Integer pageSize;
    public Integer pageOffset;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(Integer pageOffset) {
        this.pageOffset = pageOffset;
    }
}
