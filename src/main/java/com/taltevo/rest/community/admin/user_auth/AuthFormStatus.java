/*
 * A two-state status keyed by a Byte code, where INACTIVE is 0 and ACTIVE is 1.
 */
package com.taltevo.rest.community.admin.user_auth;

public enum AuthFormStatus {
    INACTIVE((byte) 0), ACTIVE((byte) 1);

    public Byte code;

    private AuthFormStatus(Byte code) {
        this.code = code;
    }

    /**
     * Codes are compared by numeric value, so any Byte instance can match. Null or an unknown code
     * such as 7 yields INACTIVE, and the receiver does not affect the result.
     */
    public AuthFormStatus fromCode(Byte code) {
        if (code != null) {
            for (AuthFormStatus state : AuthFormStatus.values()) {
                if (state.getCode().compareTo(code) == 0) {
                    return state;
                }
            }
        }
        return INACTIVE;
    }

    public Byte getCode() {
        return code;
    }
}
