/*
 * Request parameters for a paged listing of contacts under one organization, filtered by one job
 * position, with an app id. The paging values are plain Integers with no defaults or range checks
 * here, so null, zero or negative values pass through unchanged to whatever reads this command.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.util.StringHelper;

public class ListOrganizationContactByJobPositionCommand {
    public Long organizationId;
    public Long jobPositionId;
    public Integer pageOffset;
    public Integer pageSize;
    public Long appId;

    public Long getAppId() {
        return appId;
    }

    public Long getJobPositionId() {
        return jobPositionId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Integer getPageOffset() {
        return pageOffset;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setJobPositionId(Long jobPositionId) {
        this.jobPositionId = jobPositionId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setPageOffset(Integer pageOffset) {
        this.pageOffset = pageOffset;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
