/*
 * Request filter for a paged task search: paging fields pick the slice, scope ids narrow where to
 * look, and planName, status and a time window narrow what matches. Nothing here validates or
 * defaults a field, so unset ones stay null and any meaning of null is left to whoever reads the
 * command.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

public class SearchEnergyTasksCommand {

    /**
     * pageAnchor is a Long position marker, not a page number; pageSize is kept as given,
     * including zero or negative values.
     */
    public Long pageAnchor;
    public Integer pageSize;

    public Integer namespaceId;

    public Long communityId;

    public Long organizationId;

    public String planName;

    /**
     * Status is a raw Byte with no enum tied to it in this class.
     */
    public Byte status;

    // 开始时间
    public Long startTime;

    // 结束时间
    public Long endTime;

    public Long getCommunityId() {
        return communityId;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getPlanName() {
        return planName;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Byte getStatus() {
        return status;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
