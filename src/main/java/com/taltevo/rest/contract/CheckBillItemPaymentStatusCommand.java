/*
 * Request holding the ids that identify a contract within a namespace, community and organization,
 * plus a checkData code that selects which payment-conflict dialog applies. When a validator runs,
 * Bean Validation rejects the command if checkData, contractId or namespaceId is null. The
 * community, category and organization ids may be absent.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class CheckBillItemPaymentStatusCommand {
    @NotNull
    public Long checkData; // (1：相同账期开始结束时间内已经缴纳；2：账单生成时间已经晚于费项缴纳时间)，弹框的类型
    public Long categoryId; // 企业客户左上角的类型
    public Long communityId;
    @NotNull
    public Long contractId;
    @NotNull
    public Integer namespaceId;
    public Long orgId;

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCheckData() {
        return checkData;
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

    public void setCheckData(Long checkData) {
        this.checkData = checkData;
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
     * Rendering through StringHelper.toJsonString makes logs show the field values instead of the
     * default class name and hash.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
