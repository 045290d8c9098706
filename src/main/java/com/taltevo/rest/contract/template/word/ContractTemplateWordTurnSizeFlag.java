/*
 * Names two size-turning flags, LOWER with code LO and UPPER with code UP, and resolves a flag
 * from its code.
 */
package com.taltevo.rest.contract.template.word;

public enum ContractTemplateWordTurnSizeFlag {

    LOWER("LO"), UPPER("UP");
    public String code;

    ContractTemplateWordTurnSizeFlag(String code) {
        this.code = code;
    }

    /**
     * Returns null for null input; otherwise the match is case-sensitive, so "UP" gives UPPER,
     * while "up" or any other text gives null.
     */
    public static ContractTemplateWordTurnSizeFlag fromCode(String code) {
        if(code == null) {
            return null;
        }
        ContractTemplateWordTurnSizeFlag[] values = ContractTemplateWordTurnSizeFlag.values();
        for(ContractTemplateWordTurnSizeFlag value : values) {
            if(value != null && value.getCode().equals(code))
                return value;
        }
        return null;
    }
    public String getCode() {
        return code;
    }
}
