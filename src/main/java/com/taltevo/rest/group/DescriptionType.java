/*
 * Maps description kinds to byte codes; TEXT, code 1, is the only constant, so fromCode gives TEXT
 * for 1 and null for anything else or null.
 */
package com.taltevo.rest.group;

/**
 * Description type.
 */
public enum DescriptionType {
    TEXT((byte) 1);

    private Byte code;

    DescriptionType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static DescriptionType fromCode(Byte code) {
        for (DescriptionType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
