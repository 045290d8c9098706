/*
 * Gives each flow case status a byte code. The codes are 0, 2, 3, 4 and 5, and no constant has
 * code 1.
 */
package com.taltevo.rest.flow;

/**
 * Flow case status.
 */
public enum FlowCaseStatus {
    /** 无效 */
    INVALID((byte) 0),
    /** 处理中 */
    PROCESS((byte) 2),
    /** 已完成 */
    FINISHED((byte) 3),
    /** 已终止 */
    ABSORTED((byte) 4),
    /** 已挂起 */
    SUSPEND((byte) 5);

    private Byte code;

    FlowCaseStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns the first constant whose code equals the argument, so fromCode((byte) 1) and
     * fromCode(null) both return null.
     */
    public static FlowCaseStatus fromCode(Byte code) {
        for (FlowCaseStatus v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
