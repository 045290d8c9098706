/*
 * Maps approval time units to the string codes day and hour.
 */
package com.taltevo.rest.approval;

/**
 * Approval category time unit.
 */
public enum ApprovalCategoryTimeUnit {
    /** 天 */
    DAY("day"),
    /** 小时 */
    HOUR("hour");

    private String code;

    ApprovalCategoryTimeUnit(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * The match is exact and case-sensitive: "day" gives DAY, while "Day", "days" or null give
     * null.
     */
    public static ApprovalCategoryTimeUnit fromCode(String code) {
        for (ApprovalCategoryTimeUnit v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
