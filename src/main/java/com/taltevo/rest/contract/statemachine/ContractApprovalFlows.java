/*
 * Names the approval workflows a contract can go through, each with a string code and a Chinese
 * description. fromStatus turns a stored code back into a constant, and toString renders a
 * constant through StringHelper's JSON helper.
 */
package com.taltevo.rest.contract.statemachine;

import com.taltevo.util.StringHelper;

/**
 * 合同审批工作流id枚举类
 */
public enum ContractApprovalFlows {
    NO_MODULE("any-module","通用流程"),
    NEW_CONTRACT("new_contract", "新签流程"),
    RENEW_CONTRACT("renew_contract", "续约流程"),
    CHANGE_CONTRACT("change_contract", "变更流程"),
    DENUNCIATION_CONTRACT("denunciation_contract", "退约流程"),
    ENTRY_CONTRACT("entry_contract", "入场流程");


    public String code;

    public String description;

    ContractApprovalFlows(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public static ContractApprovalFlows fromStatus(String status) {
        for(ContractApprovalFlows value: ContractApprovalFlows.values()) {
            // Calling equals on the constant's code means a null status matches nothing and falls
            // through to null rather than throwing; matching is exact and case-sensitive.
            if(value.getCode().equals(status))
                return value;
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        // Returns StringHelper.toJsonString output instead of the constant name, so logging and
        // string concatenation show that; use name() where the identifier is needed.
        return StringHelper.toJsonString(this);
    }
}
