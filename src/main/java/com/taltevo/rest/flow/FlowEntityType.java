/*
 * Names two kinds of flow entity, each with a lower-case string code.
 */
package com.taltevo.rest.flow;

/**
 * Flow entity type.
 */
public enum FlowEntityType {
    /** 选择的处理人 */
    FLOW_SELECTION("flow_selection"),
    /** 用户 */
    FLOW_USER("flow_user");

    private String code;

    FlowEntityType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Scans the constants in order and returns the match, or null for an unknown or null code. For
     * example, fromCode("flow_user") gives FLOW_USER.
     */
    public static FlowEntityType fromCode(String code) {
        for (FlowEntityType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
