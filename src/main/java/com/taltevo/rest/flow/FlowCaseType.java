/*
 * Names two kinds of flow case, each with a lower-case string code.
 */
package com.taltevo.rest.flow;

/**
 * Flow case type.
 */
public enum FlowCaseType {
    /** 普通任务 */
    INNER("inner"),
    /** 无流程任务 */
    DUMB("dumb");

    private String code;

    FlowCaseType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Matches codes exactly and case-sensitively, and returns null for an unknown or null code.
     */
    public static FlowCaseType fromCode(String code) {
        for (FlowCaseType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
