/*
 * Carries the parameters for listing an opportunity's tracking records: the opportunity id, paging
 * by anchor and size, a tracking date range, a single tracking record id, and namespace,
 * organization and owner scope. Every field is boxed and nothing is validated here, so each one
 * the caller omits arrives as null. toString renders the command as JSON through StringHelper.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.util.StringHelper;

/**
 * <p>查询跟踪记录入参</p>
 *
 */
public class ListOpportunityTrackingCommand {

    /**
     * 商机id
     */
    public Long opportunityId;

    /**
     * 分页标记
     */
    public Integer pageAnchor;

    /**
     * 分页大小
     */
    public Integer pageSize;


    /**
     * Lower bound of the tracking date filter. It is typed as a Long, not a Timestamp like the
     * dates in OpportunityRemindDTO, so the caller and the reading code must agree on its unit.
     */
    public Long startTrackingDate;

    /**
     * Upper bound of the same filter, in the same unit as startTrackingDate. This class enforces
     * no ordering between the two bounds.
     */
    public Long endTrackingDate;

    /**
     * 跟进记录id
     */
    public Long id;

    /**
     * 域空间
     */
    public Integer namespaceId;

    /**
     * 组织id
     */
    public Long organizationId;

    /**
     * owner类型
     */
    public String ownerType;

    /**
     * owner id
     */
    public Long ownerId;


    public Long getEndTrackingDate() {
        return endTrackingDate;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOpportunityId() {
        return opportunityId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Integer getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getStartTrackingDate() {
        return startTrackingDate;
    }

    public void setEndTrackingDate(Long endTrackingDate) {
        this.endTrackingDate = endTrackingDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageAnchor(Integer pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartTrackingDate(Long startTrackingDate) {
        this.startTrackingDate = startTrackingDate;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
