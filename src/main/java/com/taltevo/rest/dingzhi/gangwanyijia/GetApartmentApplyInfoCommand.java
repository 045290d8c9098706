/*
 * Request that names one application by applyInfoId within a project and namespace. All three ids
 * are @NotNull, and toString renders the object as JSON.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetApartmentApplyInfoCommand {

    /**
     * Matches the applyInfoId returned by GetApartmentApplyStatusResponse, which lets a status
     * lookup feed a detail lookup.
     */
    @NotNull
    public Long applyInfoId;

    @NotNull
    public Long projectId;

    @NotNull
    public Integer namespaceId;

    public GetApartmentApplyInfoCommand() {
    }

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

    @Override
    public String toString() {
        return StringHelper.toJsonString((this));
    }
}
