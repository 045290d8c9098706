/*
 * Lists four request states with Byte codes 1 to 4. There is no reverse lookup, so stored codes
 * are matched through getCode.
 */
package com.taltevo.rest.group;

/**
 * Group op request status.
 */
public enum GroupOpRequestStatus {
    REQUESTING((byte) 1),
    NONE((byte) 2),
    ACCEPTED((byte) 3),
    REJECTED((byte) 4);

    private Byte code;

    GroupOpRequestStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
