/*
 * Has one constant whose code string is its own name, with no lookup from a code back to the
 * constant.
 */
package com.taltevo.rest.general_approval;

/**
 * General form source type.
 */
public enum GeneralFormSourceType {
    GENERAL_APPROVE("GENERAL_APPROVE");

    private String code;

    GeneralFormSourceType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
