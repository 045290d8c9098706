/*
 * Request for listing a project's common questions within a namespace, with optional paging, and
 * toString renders it as JSON.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListApartmentApplyCommonQuestionsCommand {

    @NotNull
    public Long projectId;

    @NotNull
    public Integer namespaceId;

    /**
     * Neither paging field is annotated, so pageSize and pageAnchor may both arrive null.
     */
    public Integer pageSize;

    /**
     * A Long rather than a page number, passed through unchanged by this class.
     */
    public Long pageAnchor;

    public ListApartmentApplyCommonQuestionsCommand() {
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
