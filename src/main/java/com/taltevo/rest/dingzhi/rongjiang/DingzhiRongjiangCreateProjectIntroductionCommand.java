/*
 * Carries the input for creating a project introduction. The calling app, current organisation,
 * project and namespace scope it, and it also holds a name, a cover URI and the introduction text.
 * Unlike the update and delete commands, it has no id. Fields are public with getters and setters,
 * and toString renders JSON via StringHelper.
 */
package com.taltevo.rest.dingzhi.rongjiang;

import com.taltevo.util.StringHelper;

public class DingzhiRongjiangCreateProjectIntroductionCommand {
    public Long appId;
    public Long currentOrgId;
    public Long projectId;
    public Integer namespaceId;
    /**
     * name, coverUri and introduction are the content fields that the update command repeats
     * alongside its id.
     */
    public String name;
    public String coverUri;
    public String introduction;

    public Long getAppId() {
        return appId;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public Long getCurrentOrgId() {
        return currentOrgId;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getName() {
        return name;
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

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }

    public void setCurrentOrgId(Long currentOrgId) {
        this.currentOrgId = currentOrgId;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setName(String name) {
        this.name = name;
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
