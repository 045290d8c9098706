/*
 * Carries a namespace id and a project id for a popup advertisement query; both are boxed, so
 * either may be null when unset.
 */
package com.taltevo.rest.dingzhi.inno;

/**
 * Parameters of the get popup advertisement request.
 */
public class GetPopupAdvertisementCommand {
    public Integer namespaceId;
    public Long projectId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
