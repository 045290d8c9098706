/*
 * Holds a project id, an app id and a user id for an organization listing; userId is declared
 * after the first two accessor pairs but works the same way.
 */
package com.taltevo.rest.enterprise;

/**
 * Parameters of the list user organizations request.
 */
public class ListUserOrganizationsCommand {
    public Long projectId;
    public Long appId;

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long userId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
