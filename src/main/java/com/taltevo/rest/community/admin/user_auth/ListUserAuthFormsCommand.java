/*
 * Request parameters for listing auth forms within a module and namespace, paged by an anchor and
 * a page size.
 */
package com.taltevo.rest.community.admin.user_auth;

public class ListUserAuthFormsCommand {
    public Long moduleId;
    public String moduleType;
    public Integer namespaceId;
    /**
     * No defaults or bounds are applied here, so a null anchor, a null page size, or a zero or
     * negative size is passed on as given.
     */
    public Long pageAnchor;
    public Integer pageSize;

    /**
     * All five fields start null.
     */
    public ListUserAuthFormsCommand() {
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getModuleType() {
        return moduleType;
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

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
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
}
