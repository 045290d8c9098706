/*
 * Maps club kinds to byte codes, 1 for NORMAL and 2 for GUILD; fromCode compares by value and
 * returns null for any other code or for null.
 */
package com.taltevo.rest.group;

/**
 * Club type.
 */
public enum ClubType {
    NORMAL((byte) 1),
    GUILD((byte) 2);

    private Byte code;

    ClubType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static ClubType fromCode(Byte code) {
        for (ClubType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
