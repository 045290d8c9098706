/*
 * Maps approval request kinds to Byte codes 1 and 2; 0 has no constant.
 */
package com.taltevo.rest.approval;

/**
 * Approval type.
 */
public enum ApprovalType {
    /** 请假 */
    ABSENCE((byte) 1),
    /** 加班 */
    OVERTIME((byte) 2);

    private Byte code;

    ApprovalType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Scans values() one by one; an unknown or null code gives null.
     */
    public static ApprovalType fromCode(Byte code) {
        for (ApprovalType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
