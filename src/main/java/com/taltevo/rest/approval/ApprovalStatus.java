/*
 * Maps the three states of an approval request to Byte codes 0, 1 and 2.
 */
package com.taltevo.rest.approval;

/**
 * Approval status.
 */
public enum ApprovalStatus {
    /** 待审批 */
    WAITING_FOR_APPROVING((byte) 0),
    /** 同意 */
    AGREEMENT((byte) 1),
    /** 驳回 */
    REJECTION((byte) 2);

    private Byte code;

    ApprovalStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns the constant whose code equals the argument; for example, (byte) 2 gives REJECTION,
     * while 3 or null give null.
     */
    public static ApprovalStatus fromCode(Byte code) {
        for (ApprovalStatus v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
