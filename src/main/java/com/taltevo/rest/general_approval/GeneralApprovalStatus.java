/*
 * Defines one constant, RUNNING, with Byte code 1, and offers no lookup from a code back to a
 * constant.
 */
package com.taltevo.rest.general_approval;

/**
 * General approval status.
 */
public enum GeneralApprovalStatus {
    RUNNING((byte) 1);

    private Byte code;

    GeneralApprovalStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
