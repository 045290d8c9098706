/*
 * Two-state flag with byte codes 0 and 1. fromCode returns the matching constant, or null for null
 * or any other byte; for example fromCode((byte) 2) gives null.
 */
package com.taltevo.rest.customer;

public enum FlagStatus {

    INACTIVE((byte) 0), ACTIVE((byte) 1);

    public byte code;

    FlagStatus(byte code) {
        this.code = code;
    }
    public byte getCode() {
        return code;
    }

    public static FlagStatus fromCode(Byte code) {
        if (code != null) {
            for (FlagStatus status : FlagStatus.values()) {
                if (code == status.getCode())
                    return status;
            }
        }

        return null;
    }
}
