/*
 * Carries namespace, app, community and current PM ids together with a list of organization ids,
 * with plain accessors and toString through StringHelper.toJsonString.
 */
package com.taltevo.rest.organization.admin;

import com.taltevo.util.StringHelper;

import java.util.List;

public class CreateOrganizationOperationQuickNotesOrdersCommand {
    public Integer     namespaceId;
    public Long        appId;
    public Long        communityId;
    public Long        currentPMId;
    /**
     * The list is stored as given, by reference; nothing here removes duplicates or nulls or sorts
     * it, so any ordering it carries is the order the caller built.
     */
    public List<Long>  organizationIds;

    public Long getAppId() {
        return appId;
    }
    public Long getCommunityId() {
        return communityId;
    }
    public Long getCurrentPMId() {
        return currentPMId;
    }
    public Integer getNamespaceId() {
        return namespaceId;
    }
    public List<Long> getOrganizationIds() {
        return organizationIds;
    }
    public void setAppId(Long appId) {
        this.appId = appId;
    }
    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
    public void setCurrentPMId(Long currentPMId) {
        this.currentPMId = currentPMId;
    }
    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
    public void setOrganizationIds(List<Long> organizationIds) {
        this.organizationIds = organizationIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
