/*
 * A two-state flag keyed by a Byte code, where CLOSE is 0 and OPEN is 1.
 */
package com.taltevo.rest.community.admin.user_auth;

public enum AuthFormFlag {
    CLOSE((byte) 0), OPEN((byte) 1);

    public Byte code;

    private AuthFormFlag(Byte code) {
        this.code = code;
    }

    /**
     * Null or any unmatched code, such as 5, returns CLOSE, while (byte) 1 returns OPEN. The
     * receiving constant plays no part in the result.
     */
    public AuthFormFlag fromCode(Byte code) {
        if (code != null) {
            for (AuthFormFlag state : AuthFormFlag.values()) {
                if (state.getCode().compareTo(code) == 0) {
                    return state;
                }
            }
        }
        return CLOSE;
    }

    public Byte getCode() {
        return code;
    }
}
