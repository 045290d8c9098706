/*
 * Carries the three identifiers that a request listing apartment apply records must supply. Each
 * is a boxed type, so an absent value stays null, and the @NotNull marks reject null only once a
 * Bean Validation validator checks this object.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListApartmentApplyRecordsCommand {
    @NotNull
    public Integer namespaceId;
    @NotNull
    public Long ownerUid;
    @NotNull
    public Long projectId;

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
        // Renders the object through StringHelper.toJsonString instead of listing the fields by
        // hand.
        return StringHelper.toJsonString(this);
    }
}
