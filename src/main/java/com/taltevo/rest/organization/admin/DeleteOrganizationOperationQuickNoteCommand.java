/*
 * Identifies one operation quick note by id together with namespace, app, community and current PM
 * ids, as public fields with plain accessors that neither check nor convert values.
 */
package com.taltevo.rest.organization.admin;

import com.taltevo.util.StringHelper;

public class DeleteOrganizationOperationQuickNoteCommand {
    public Integer namespaceId;
    public Long    appId;
    public Long    communityId;
    public Long    currentPMId;
    /**
     * A single id rather than a list, so one command addresses one note; null passes through
     * unchecked.
     */
    public Long    operationQuickNoteId;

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
    public Long getOperationQuickNoteId() {
        return operationQuickNoteId;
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
    public void setOperationQuickNoteId(Long operationQuickNoteId) {
        this.operationQuickNoteId = operationQuickNoteId;
    }

    @Override
    public String toString() {
        // Rendered through StringHelper.toJsonString, so all five fields reach the text.
        return StringHelper.toJsonString(this);
    }
}
