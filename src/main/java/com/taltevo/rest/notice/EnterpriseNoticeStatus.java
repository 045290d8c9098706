/*
 * Maps ACTIVE to byte code 1 and INACTIVE to 2, and fromCode turns a code back into its constant.
 */
package com.taltevo.rest.notice;

/**
 * Enterprise notice status.
 */
public enum EnterpriseNoticeStatus {
    ACTIVE((byte) 1),
    INACTIVE((byte) 2);

    private Byte code;

    EnterpriseNoticeStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Scans values() in turn; a null or unknown code, for example 3, matches no constant and
     * yields null rather than an exception, so callers must check the result.
     */
    public static EnterpriseNoticeStatus fromCode(Byte code) {
        for (EnterpriseNoticeStatus v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
