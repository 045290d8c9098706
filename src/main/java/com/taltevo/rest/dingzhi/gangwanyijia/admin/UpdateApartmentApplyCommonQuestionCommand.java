/*
 * Identifies an existing common question by id and carries its new name and description, scoped by
 * namespace and project. Five fields are @NotNull, which applies only when a Bean Validation
 * validator runs, and empty strings still pass that check.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.admin;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class UpdateApartmentApplyCommonQuestionCommand {
    @NotNull
    public Long id;
    @NotNull
    public Integer namespaceId;
    @NotNull
    public Long projectId;
    @NotNull
    public String questionDescription;
    @NotNull
    public String questionName;
    /**
     * Only serialOrder is optional. When the request omits it the field is null, and no bound
     * applies, so zero and negative numbers get through.
     */
    public Integer serialOrder;

    public Long getId() {
        return id;
    }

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

    public Integer getSerialOrder() {
        return serialOrder;
    }

    public void setId(Long id) {
        this.id = id;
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

    public void setSerialOrder(Integer serialOrder) {
        this.serialOrder = serialOrder;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
