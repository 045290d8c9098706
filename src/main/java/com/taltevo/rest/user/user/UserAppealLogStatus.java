/*
 * Appeal log states coded as bytes 0, 1 and 2, with a lookup from a stored byte back to its state.
 */
package com.taltevo.rest.user.user;

public enum UserAppealLogStatus {

    /**
     * 0 - 无效，申诉退回
     */
    INACTIVE((byte) 0),
    /**
     * 1 - 待审批
     */
    WAITING_FOR_APPROVAL((byte) 1),
    /**
     * 2 - 通过
     */
    ACTIVE((byte) 2),
    /**
     * The lone semicolon ends the constant list after a trailing comma, so a new state can be
     * added as one more line.
     */
    ;

    public Byte code;

    UserAppealLogStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * No null guard is needed: each constant's code is non-null, and equals(null) is false, so
     * null falls through to return null. For example, (byte)1 returns WAITING_FOR_APPROVAL and
     * (byte)3 returns null.
     */
    public static UserAppealLogStatus fromCode(Byte code) {

        for (UserAppealLogStatus currentStatus : UserAppealLogStatus.values()) {
            if (currentStatus.getCode().equals(code)) {
                return currentStatus;
            }
        }

        return null;
    }
}
