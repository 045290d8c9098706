/*
 * Request bean for a page of moments, filtered by organization, app and tag ids, with a page size
 * and a page anchor.
 */
package com.taltevo.rest.enterprisemoment;

/**
 * Parameters of the list moments request.
 */
public class ListMomentsCommand {
    public Long organizationId;
    public Long appId;
    /**
     * tagId is a boxed Long, so it can be left null; this class sets no default for it.
     */
    public Long tagId;
    public Integer pageSize;
    /**
     * Takes the nextPageAnchor value of a ListMomentsResponse, both fields being Long.
     */
    public Long pageAnchor;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getTagId() {
        return tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
