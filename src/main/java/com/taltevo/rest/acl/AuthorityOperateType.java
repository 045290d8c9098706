/*
 * Enumerates authority operation kinds, each tied to a byte code from 1 to 6, and maps a code back
 * to its constant.
 */
package com.taltevo.rest.acl;

public enum AuthorityOperateType {
    CHANGE_SUPER_ADMIN((byte)1),
    ADD_SYSTEM_ADMIN((byte)2),
    REMOVE_SYSTEM_ADMIN((byte)3),
    ADD_APP_ADMIN((byte)4),
    ALTER_APP_ADMIN((byte)5),
    REMOVE_APP_ADMIN((byte)6);

    public Byte code;

    private AuthorityOperateType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Scans values() in order; a null code or an unmatched one gives null, e.g. fromCode((byte)4)
     * returns ADD_APP_ADMIN, fromCode((byte)7) returns null.
     */
    public static AuthorityOperateType fromCode(Byte code) {
        if (code != null) {
            for (AuthorityOperateType type : values()) {
                // Compares primitive byte values, not Byte references.
                if (code.byteValue() == type.getCode().byteValue()) {
                    return type;
                }
            }
        }
        return null;
    }
}
