/*
 * Request for checking whether the current user may change an area size, scoped by community,
 * charge category, organization and namespace. All four fields are @NotNull, so validation fails
 * if any one is missing.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class CheckCurrentUserModifyAreaSizeCommand {
    @NotNull
    public Long communityId;
    @NotNull
    public Long categoryId;//类型为合同下面园区的类型
    @NotNull
    public Long orgId;
    @NotNull
    public Integer namespaceId;

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    /**
     * toString gives a JSON view through StringHelper for logging.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
