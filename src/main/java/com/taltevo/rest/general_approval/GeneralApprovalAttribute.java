/*
 * Has one constant whose code equals its name, so valueOf(code) finds it; there is no fromCode
 * here.
 */
package com.taltevo.rest.general_approval;

/**
 * General approval attribute.
 */
public enum GeneralApprovalAttribute {
    ABNORMAL_PUNCH("ABNORMAL_PUNCH");

    private String code;

    GeneralApprovalAttribute(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
