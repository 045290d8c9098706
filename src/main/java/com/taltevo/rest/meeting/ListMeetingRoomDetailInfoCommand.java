/*
 * Asks for the meeting rooms of one organization on one queryDate, paged by pageOffset and
 * pageSize.
 */
package com.taltevo.rest.meeting;

/**
 * Parameters of the list meeting room detail info request.
 */
public class ListMeetingRoomDetailInfoCommand {
    public Long organizationId;
    public Long queryDate;
    /**
     * Paging values are boxed Integer, so an omitted offset or size arrives as null rather than
     * zero. No default or bound is applied here, and a negative or zero value is kept as given.
     */
    public Integer pageOffset;
    public Integer pageSize;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(Long queryDate) {
        this.queryDate = queryDate;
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
