/*
 * Carries the name and description of a new common question and the namespace and project it
 * belongs to. All four fields are @NotNull, enforced only when a Bean Validation validator checks
 * the object, and an empty string passes because @NotNull tests for null alone.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.admin;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class CreateApartmentApplyCommonQuestionCommand {
    @NotNull
    public Integer namespaceId;
    @NotNull
    public Long projectId;
    @NotNull
    public String questionDescription;
    @NotNull
    public String questionName;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public String getQuestionDescription() {
        return questionDescription;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setQuestionDescription(String questionDescription) {
        this.questionDescription = questionDescription;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
