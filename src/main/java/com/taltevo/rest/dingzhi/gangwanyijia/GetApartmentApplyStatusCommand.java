/*
 * Request that asks for one owner's application status within a project and namespace. All three
 * fields are @NotNull, and toString renders the object as JSON.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetApartmentApplyStatusCommand {

    /**
     * A user id, unlike the record-level ids used by the other commands.
     */
    @NotNull
    public Long ownerUid;

    @NotNull
    public Long projectId;

    @NotNull
    public Integer namespaceId;

    public GetApartmentApplyStatusCommand() {
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerUid() {
        return ownerUid;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerUid(Long ownerUid) {
        this.ownerUid = ownerUid;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
