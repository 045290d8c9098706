/*
 * Names two form versions by their string codes and resolves a code back to its constant.
 */
package com.taltevo.rest.enterpriseApproval;

public enum GeneralApprovalFormFlagType {

    //表单的版本
    ONE_POINT_ZERO("1.0"),
    TWO_POINT_ZERO("2.0");
    public String code;

    GeneralApprovalFormFlagType(String code){
        this.code = code;

    }
    /**
     * 根据code返回类型
     * @param code
     * @return
     */
    public static GeneralApprovalFormFlagType fromCode(String code) {
        for(GeneralApprovalFormFlagType type : GeneralApprovalFormFlagType.values()) {
            if(type.getCode().equals(code)) {
                return type;
            }
        }
        return null;
    }
    public String  getCode() {
        return code;
    }
}
