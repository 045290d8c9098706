/*
 * Request that names one common question by its id within a project and namespace, and that prints
 * itself as JSON.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetApartmentApplyCommonQuestionCommand {

    @NotNull
    public Long id;

    @NotNull
    public Long projectId;

    @NotNull
    public Integer namespaceId;

    /**
     * The no-argument constructor leaves every field null until the setters run.
     */
    public GetApartmentApplyCommonQuestionCommand() {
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

    public void setId(Long id) {
        this.id = id;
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
