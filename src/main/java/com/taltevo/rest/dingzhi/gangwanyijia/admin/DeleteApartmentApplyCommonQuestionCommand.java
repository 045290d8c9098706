/*
 * Names the common question to delete by id. Only id is marked @NotNull, so a command that passes
 * validation may still hold null for namespaceId or projectId.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.admin;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class DeleteApartmentApplyCommonQuestionCommand {
    @NotNull
    public Long id;
    public Integer namespaceId;
    public Long projectId;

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
