/*
 * One like kind, LIKE, with byte code 1 and no lookup from code.
 */
package com.taltevo.rest.user;

public enum UserLikeType {
    LIKE((byte)1);

    public byte code;

    private UserLikeType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
