/*
 * Names two approval category handlers, annual leave and working-day swap, and gives each a string
 * code identical to its constant name.
 */
package com.taltevo.rest.approval;

/**
 * <ul>
 *     <li>ANNUAL_LEAVE: 年假</li>
 *     <li>WORKING_DAY_OFF: 工作日换休</li>
 * </ul>
 */

public enum ApprovalCategoryHanderType {

    ANNUAL_LEAVE("ANNUAL_LEAVE"), WORKING_DAY_OFF("WORKING_DAY_OFF");

    public String code;

    private ApprovalCategoryHanderType(String code) {
        this.code = code;
    }

    /**
     * Matching uses equals, so it is case-sensitive: "ANNUAL_LEAVE" matches but "annual_leave"
     * returns null, as does null.
     */
    public static ApprovalCategoryHanderType fromCode(String code) {
        if (code != null) {
            for (ApprovalCategoryHanderType value : ApprovalCategoryHanderType.values()) {
                if (code.equals(value.getCode())) {
                    return value;
                }
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }
}
