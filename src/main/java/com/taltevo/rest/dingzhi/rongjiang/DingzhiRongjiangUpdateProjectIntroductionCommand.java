/*
 * Carries the input for updating a project introduction. It holds the app, organisation, project
 * and namespace scope, the id of the record, and the new name, cover URI and introduction text.
 * Fields are public with getters and setters, and toString renders JSON via StringHelper.
 */
package com.taltevo.rest.dingzhi.rongjiang;

import com.taltevo.util.StringHelper;

public class DingzhiRongjiangUpdateProjectIntroductionCommand {
    public Long appId;
    public Long currentOrgId;
    public Long projectId;
    public Integer namespaceId;
    /**
     * id selects the record. It is the field that sets this class apart from
     * DingzhiRongjiangCreateProjectIntroductionCommand, and it matches the id in the delete
     * command.
     */
    public Long id;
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

    public Long getId() {
        return id;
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

    public void setId(Long id) {
        this.id = id;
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
