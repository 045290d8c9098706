package com.taltevo.aclink.rest.aclink;

/**
 * Audit state of a password change: 0 waiting, 1 passed.
 */
public enum AclinkAuditStatus {

    /**
     * Codes are bytes; only 0 and 1 are defined.
     */
    WAITING((byte) 0),
    SUCCESS((byte) 1);

    public byte code;

    private AclinkAuditStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
