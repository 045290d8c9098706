/*
 * Lists the kinds of flow case search, each tied to a byte code from 0 to 3 in declaration order.
 */
package com.taltevo.rest.flow;

/**
 * Flow case search type.
 */
public enum FlowCaseSearchType {
    /** 待办 */
    TODO_LIST((byte) 0),
    /** 已办 */
    DONE_LIST((byte) 1),
    /** 我的申请 */
    APPLIER((byte) 2),
    /** 督办 */
    SUPERVISOR((byte) 3);

    private Byte code;

    FlowCaseSearchType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Compares with Byte.equals, so a null argument returns null, and any byte outside 0 to 3,
     * such as 4, also returns null.
     */
    public static FlowCaseSearchType fromCode(Byte code) {
        for (FlowCaseSearchType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
