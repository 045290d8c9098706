/*
 * Maps PRIVATE and PUBLIC to Byte codes 1 and 2 and back.
 */
package com.taltevo.rest.group;

/**
 * Group privacy.
 */
public enum GroupPrivacy {
    PRIVATE((byte) 1),
    PUBLIC((byte) 2);

    private Byte code;

    GroupPrivacy(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Compares the argument with equals against each code, so null or any other byte returns null.
     */
    public static GroupPrivacy fromCode(Byte code) {
        for (GroupPrivacy v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
