/*
 * Names two ways to pick users, each with a lower-case string code.
 */
package com.taltevo.rest.flow;

/**
 * Flow user selection type.
 */
public enum FlowUserSelectionType {
    /** 部门负责人 */
    MANAGER("manager"),
    /** 岗位 */
    POSITION("position");

    private String code;

    FlowUserSelectionType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the constant whose code equals the argument, and returns null for an unknown or null
     * code.
     */
    public static FlowUserSelectionType fromCode(String code) {
        for (FlowUserSelectionType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
