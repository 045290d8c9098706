/*
 * Carries namespace, app, community and current PM ids plus a list of operation quick note ids, as
 * public fields with plain accessors; toString goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.organization.admin;

import com.taltevo.util.StringHelper;

import java.util.List;

public class UpdateOrganizationOperationQuickNotesOrdersCommand {
    public Integer     namespaceId;
    public Long        appId;
    public Long        communityId;
    public Long        currentPMId;
    /**
     * The id list is kept by reference in whatever order the caller supplied; no duplicate, null
     * or empty-list handling happens here, so a caller's later edits to the list change this
     * command too.
     */
    public List<Long>  operationQuickNoteIds;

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
    public List<Long> getOperationQuickNoteIds() {
        return operationQuickNoteIds;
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
    public void setOperationQuickNoteIds(List<Long> operationQuickNoteIds) {
        this.operationQuickNoteIds = operationQuickNoteIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
