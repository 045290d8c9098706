/*
 * Names four kinds of flow user, each with a lower-case string code.
 */
package com.taltevo.rest.flow;

/**
 * Flow user type.
 */
public enum FlowUserType {
    /** 无 */
    NO_USER("no_user"),
    /** 申请人 */
    APPLIER("applier"),
    /** 处理人 */
    PROCESSOR("processor"),
    /** 督办人 */
    SUPERVISOR("supervisor");

    private String code;

    FlowUserType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Uses an exact, case-sensitive match, so fromCode("Applier") and fromCode(null) both return
     * null and callers must check the result.
     */
    public static FlowUserType fromCode(String code) {
        for (FlowUserType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
