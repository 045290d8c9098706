/*
 * Maps the one secret-flag constant, PUBLIC, to the byte code 1, which getCode returns.
 */
package com.taltevo.rest.notice;

/**
 * Enterprise notice secret flag.
 */
public enum EnterpriseNoticeSecretFlag {
    PUBLIC((byte) 1);

    private Byte code;

    EnterpriseNoticeSecretFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
