/*
 * Carries appId, currentOrgId and projectId for a user privilege status query. It has no
 * namespaceId and no validation constraint, so each id may be null.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.admin;

import com.taltevo.util.StringHelper;

public class UserPrivilegeStatusCommand {
    public Long appId;
    public Long currentOrgId;
    public Long projectId;

    public Long getAppId() {
        return appId;
    }

    public Long getCurrentOrgId() {
        return currentOrgId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCurrentOrgId(Long currentOrgId) {
        this.currentOrgId = currentOrgId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
