/*
 * Request parameters for listing one app's welfares within an organization, page by page. Each
 * field is a nullable boxed value that can be reached directly or through its getter and setter,
 * and toString renders the whole object through StringHelper.toJsonString.
 */
package com.taltevo.rest.welfare;

import com.taltevo.util.StringHelper;

public class AppListWelfareCommand {
    public Long nextPageAnchor;
    public Integer pageSize;
    public Long appId;
    public Long organizationId;

    /**
     * The no-argument constructor leaves every field null until a setter or a direct assignment
     * fills it.
     */
    public AppListWelfareCommand() {

    }

    public Long getAppId() {
        return appId;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
