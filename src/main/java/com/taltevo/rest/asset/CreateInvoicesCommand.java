/*
 * Carries a request to create invoices for a set of bills, identified by billIds and scoped by
 * namespace, organization, category, community and app identifiers. Fields are public with plain
 * accessors and no defaults, and toString renders the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.util.List;

public class CreateInvoicesCommand {
    public Integer namespaceId;
    public Long organizationId;
    public Long categoryId;
    /**
     * No constraint is declared, so billIds may be null, empty or contain duplicates; the list is
     * kept by reference rather than copied.
     */
    public List<Long> billIds;
    public Long communityId;
    public Long appId;

    public Long getAppId() {
        return appId;
    }

    public List<Long> getBillIds() {
        return billIds;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setBillIds(List<Long> billIds) {
        this.billIds = billIds;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
