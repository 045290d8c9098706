/*
 * Holds the inputs for one page of an organization's enterprise notices: where the page starts,
 * how many items it holds, and a byte that narrows the list to unread notices.
 */
package com.taltevo.rest.notice;

/**
 * Parameters of the list enterprise notice request.
 */
public class ListEnterpriseNoticeCommand {
    /**
     * Pairs with nextPageOffset in ListEnterpriseNoticeResponse; all four fields are nullable
     * wrappers, so an unset value stays null rather than zero.
     */
    public Integer pageOffset;
    /**
     * A Byte flag rather than a boolean, so it can be null when the request leaves it out.
     */
    public Byte onlyUnRead;
    public Integer pageSize;
    public Long organizationId;

    public Integer getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(Integer pageOffset) {
        this.pageOffset = pageOffset;
    }

    public Byte getOnlyUnRead() {
        return onlyUnRead;
    }

    public void setOnlyUnRead(Byte onlyUnRead) {
        this.onlyUnRead = onlyUnRead;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
