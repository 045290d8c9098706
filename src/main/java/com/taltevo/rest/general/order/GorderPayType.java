/*
 * Pairs the Byte codes 1 and 2 with the two pay types. fromCode((byte) 2) returns ENTERPRISE_PAY,
 * while 0, 3 or null return null rather than throwing.
 */
package com.taltevo.rest.general.order;

/**
 * Gorder pay type.
 */
public enum GorderPayType {
    PERSON_PAY((byte) 1),
    ENTERPRISE_PAY((byte) 2);

    private Byte code;

    GorderPayType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static GorderPayType fromCode(Byte code) {
        for (GorderPayType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
