/*
 * Maps the two show types to byte codes, PREVIEW to 1 and SHOW to 2, with no lookup from a code
 * back to its constant.
 */
package com.taltevo.rest.notice;

/**
 * Enterprise notice show type.
 */
public enum EnterpriseNoticeShowType {
    PREVIEW((byte) 1),
    SHOW((byte) 2);

    private Byte code;

    EnterpriseNoticeShowType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
