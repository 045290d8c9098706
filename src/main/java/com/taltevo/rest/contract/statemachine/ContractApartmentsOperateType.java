/*
 * Maps the four operations on a contract's apartments to lowercase string codes and back; fromCode
 * is the only lookup from external text to a constant.
 */
package com.taltevo.rest.contract.statemachine;

/**
 * 合同房源操作类型
 */
public enum ContractApartmentsOperateType {
    ADD("add"),
    DELETE("delete"),
    UPDATE("update"),
    SELECT("select");


    ContractApartmentsOperateType(String code) {
        this.code = code;
    }

    public String code;

    /**
     * Case-sensitive linear match, so null or an unmatched string such as "Add" returns null
     * instead of throwing, and callers must check for null.
     */
    public static ContractApartmentsOperateType fromCode(String code) {
        if(code != null) {
            for(ContractApartmentsOperateType value: ContractApartmentsOperateType.values())
                if(code.equals(value.code))
                    return value;
        }

        return null;
    }

    public String getCode() {
        return code;
    }

}
