/*
 * Holds appId, namespaceId and projectId for looking up a check-in apartment origin id. None of
 * the three carries a validation constraint, so each may be null when a request leaves it out.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.admin;

import com.taltevo.util.StringHelper;

public class GetCheckInApartmentOriginIdCommand {

    public Long appId;
    public Integer namespaceId;
    public Long projectId;

    public Long getAppId() {
        return appId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
