/*
 * Three form kinds keyed by a Byte code: DEFAULT is 0, ORGANIZATION is 1 and FAMILY is 2.
 */
package com.taltevo.rest.community.admin.user_auth;

public enum AuthFormType {
    DEFAULT((byte) 0), ORGANIZATION((byte) 1), FAMILY((byte) 2);

    public Byte code;

    private AuthFormType(Byte code) {
        this.code = code;
    }

    /**
     * This scans values() in order. (byte) 2 yields FAMILY, while null or an unknown code such as
     * 9 falls back to DEFAULT.
     */
    public AuthFormType fromCode(Byte code) {
        if (code != null) {
            for (AuthFormType state : AuthFormType.values()) {
                if (state.getCode().compareTo(code) == 0) {
                    return state;
                }
            }
        }
        return DEFAULT;
    }

    public Byte getCode() {
        return code;
    }
}
