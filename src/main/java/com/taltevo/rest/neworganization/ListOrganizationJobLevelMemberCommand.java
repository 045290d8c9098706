/*
 * Request parameters for a paged listing of members of one organization at one job level, plus an
 * app id. It mirrors the job position contact command field for field apart from jobLevelId. Like
 * that command, it sets no defaults or range checks on pageOffset and pageSize.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.util.StringHelper;

public class ListOrganizationJobLevelMemberCommand {
    public Long organizationId;
    public Long jobLevelId;
    public Integer pageOffset;
    public Integer pageSize;
    public Long appId;

    public Long getAppId() {
        return appId;
    }

    public Long getJobLevelId() {
        return jobLevelId;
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

    public void setJobLevelId(Long jobLevelId) {
        this.jobLevelId = jobLevelId;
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
