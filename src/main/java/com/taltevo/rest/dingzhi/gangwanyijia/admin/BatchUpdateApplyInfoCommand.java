/*
 * Carries a list of application ids and a single applyStatus byte, scoped by namespace and
 * project, for a batch update. Nothing is annotated for validation, so any field, the id list
 * included, may be null, and an empty list names no application.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.admin;

import com.taltevo.util.StringHelper;

import java.util.List;

public class BatchUpdateApplyInfoCommand {

    public List<Long> applicationIds;

    /**
     * As a boxed Byte, applyStatus is either null or a value from -128 to 127; no status codes are
     * listed here.
     */
    public Byte applyStatus;

    public Integer namespaceId;

    public Long projectId;

    public List<Long> getApplicationIds() {
        return applicationIds;
    }


    public Byte getApplyStatus() {
        return applyStatus;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getProjectId() {
        return projectId;
    }


    public void setApplicationIds(List<Long> applicationIds) {
        this.applicationIds = applicationIds;
    }

    public void setApplyStatus(Byte applyStatus) {
        this.applyStatus = applyStatus;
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
