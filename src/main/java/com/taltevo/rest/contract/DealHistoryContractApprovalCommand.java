/*
 * Request carrying a new status for contracts, addressed either one at a time by contractId or in
 * a batch through contractIds, together with module, modify-flag and contract-type values. Only
 * namespaceId is @NotNull, so callers decide which of the single and batch ids to fill.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class DealHistoryContractApprovalCommand {
    @NotNull
    public Integer namespaceId;
    //批量更新
    public String contractIds;
    //新的状态
    public Byte status;
    //模块id 工作流模块id/0
    public Long moduleId;
    //合同id
    public Long contractId;

    /**
     * The codes 0 and 1 correspond to ContractModifyFlag, whose fromCode returns null for any
     * other value.
     */
    public Byte modifyFlag;


    public Byte contractType;

    public Long getContractId() {
        return contractId;
    }

    /**
     * contractIds is a single String rather than a list, and this class does not define its
     * separator format.
     */
    public String getContractIds() {
        return contractIds;
    }

    public Byte getContractType() {
        return contractType;
    }

    public Byte getModifyFlag() {
        return modifyFlag;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setContractIds(String contractIds) {
        this.contractIds = contractIds;
    }

    public void setContractType(Byte contractType) {
        this.contractType = contractType;
    }

    public void setModifyFlag(Byte modifyFlag) {
        this.modifyFlag = modifyFlag;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
