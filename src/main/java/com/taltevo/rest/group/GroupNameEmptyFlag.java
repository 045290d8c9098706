/*
 * Pairs the two name-empty states with Byte codes 1 and 2 and looks them up by code.
 */
package com.taltevo.rest.group;

/**
 * Group name empty flag.
 */
public enum GroupNameEmptyFlag {
    NO_EMPTY((byte) 1),
    EMPTY((byte) 2);

    private Byte code;

    GroupNameEmptyFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns the entry whose code equals the argument, so null, 0 or 3 all return null.
     */
    public static GroupNameEmptyFlag fromCode(Byte code) {
        for (GroupNameEmptyFlag v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
