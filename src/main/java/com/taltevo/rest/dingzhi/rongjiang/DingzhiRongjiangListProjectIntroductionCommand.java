/*
 * Holds an app id, a project id and a namespace id for a project-introduction listing, each a
 * boxed public field with a plain getter and setter.
 */
package com.taltevo.rest.dingzhi.rongjiang;

/**
 * Parameters of the dingzhi rongjiang list project introduction request.
 */
public class DingzhiRongjiangListProjectIntroductionCommand {
    public Long appId;
    public Long projectId;
    /**
     * Integer, unlike the two Long ids, so it cannot take values beyond the int range.
     */
    public Integer namespaceId;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
