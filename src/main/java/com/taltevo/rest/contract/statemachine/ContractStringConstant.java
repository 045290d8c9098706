/*
 * Holds fixed string keys for contract features, paired with their constants; fromCode reverses
 * the mapping. denunciation_contract and entry_contract are the same strings that
 * ContractApprovalFlows uses as codes.
 */
package com.taltevo.rest.contract.statemachine;

/**
 * 合同常量枚举
 */
public enum ContractStringConstant {

    DENUNCIATION_CONTRACT("denunciation_contract"),
    GLOBAL_CONTRACT("global_contract"),
    CHARGESETTLED("ChargeSettled"),
    PRICERULES("PriceRules"),
    CONTRACTDEPOSITSETTLED("ContractDepositSettled"),
    DEPOSITREFUND("depositRefund"),
    ENTRY_CONTRACT("entry_contract");


    ContractStringConstant(String code) {
        this.code = code;
    }

    public String code;

    /**
     * Exact, case-sensitive comparison, so "chargesettled" does not find CHARGESETTLED, whose code
     * is "ChargeSettled"; a null or unmatched string returns null.
     */
    public static ContractStringConstant fromCode(String code) {
        if(code != null) {
            for(ContractStringConstant value: ContractStringConstant.values())
                if(code.equals(value.code))
                    return value;
        }

        return null;
    }

    public String getCode() {
        return code;
    }

}
