/*
 * Carries the input for deleting a project introduction. It has the same app, organisation,
 * project and namespace scope as the create and update commands, plus the id of the record. It has
 * no content fields. Fields are public with getters and setters, and toString renders JSON via
 * StringHelper.
 */
package com.taltevo.rest.dingzhi.rongjiang;

import com.taltevo.util.StringHelper;

public class DingzhiRongjiangDeleteProjectIntroductionCommand {

    public Long appId;
    public Long currentOrgId;
    public Long projectId;
    public Integer namespaceId;
    /**
     * This is the only field not shared with the create command.
     */
    public Long id;

    public Long getAppId() {
        return appId;
    }

    public Long getCurrentOrgId() {
        return currentOrgId;
    }

    public Long getId() {
        return id;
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

    public void setCurrentOrgId(Long currentOrgId) {
        this.currentOrgId = currentOrgId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId =namespaceId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
