/*
 * Carries the parameters for listing the reminds attached to one opportunity, scoped by namespace,
 * organization and an owner given as type plus id. Paging uses pageAnchor together with pageSize,
 * and ListOpportunityRemindResponse carries a pageAnchor field of the same Integer type. All
 * fields are boxed, so any parameter the caller leaves out arrives as null.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.util.StringHelper;

/**
 * <p>查看提醒的传参</p>
 *
 */
public class ListOpportunityRemindCommand {

    /**
     * 需要关联的业务id
     */
    public Long opportunityId;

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

    /**
     * 页数
     */
    public Integer pageAnchor;

    /**
     * 记录数
     */
    public Integer pageSize;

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

    /**
     * Returns a boxed Integer, so an absent anchor is null rather than 0. Code that unboxes it
     * must check for null first or it throws NullPointerException.
     */
    public Integer getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
