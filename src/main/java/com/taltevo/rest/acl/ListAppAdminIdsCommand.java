/*
 * Request for the admin ids of a module within a namespace and organization, optionally for one
 * category. The four-argument constructor fills every field in one call, while the no-arg one
 * leaves them null for setters or a deserializer.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListAppAdminIdsCommand {

    @NotNull
    public Integer namespaceId;

    @NotNull
    public Long organizationId;

    @NotNull
    public Long moduleId;

    /**
     * 若是想获取分类管理员，传入分类id即可
     */
    public Long categoryId;

    public ListAppAdminIdsCommand() {
    }

    /**
     * Assigns the arguments as given with no checks; pass null for categoryId when no category is
     * targeted.
     */
    public ListAppAdminIdsCommand(Integer namespaceId, Long organizationId, Long moduleId, Long categoryId) {
        this.namespaceId = namespaceId;
        this.organizationId = organizationId;
        this.moduleId = moduleId;
        this.categoryId = categoryId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
