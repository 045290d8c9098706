/*
 * Request for checking whether the current user may upload attachments to a contract, identified
 * together with its community, bill category, customer organization and namespace. All five fields
 * are @NotNull, so a validated request must supply each one. Beyond that, the class adds only
 * plain accessors and a JSON toString.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * <ul>
 * <li>communityId: 园区id</li>
 * <li>categoryId: 账单左上角类型id</li>
 * <li>orgId: 客户id</li>
 * <li>namespaceId: 域空间</li>
 * <li>contractId: 合同id</li>
 * </ul>
 */
public class CheckCurrentUserUploadAttachmentsCommand {
    @NotNull
    public Long communityId;
    @NotNull
    public Long categoryId;
    @NotNull
    public Long orgId;
    @NotNull
    public Integer namespaceId;
    @NotNull
    public Long contractId;

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getContractId() {
        return contractId;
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

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
    /**
     * toString serializes through StringHelper.toJsonString, so a logged request shows every id it
     * carried.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
