/*
 * Carries the three identifiers a cancel request needs: the application record id, its namespace
 * and its project, each exposed through plain accessors.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class CancelApartmentApplyCommand {

    @NotNull
    public Long applyInfoId;
    @NotNull
    public Integer namespaceId;
    @NotNull
    public Long projectId;

    public Long getApplyInfoId() {
        return applyInfoId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setApplyInfoId(Long applyInfoId) {
        this.applyInfoId = applyInfoId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    /**
     * Delegates formatting to StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
