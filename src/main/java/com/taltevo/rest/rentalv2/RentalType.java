/*
 * Maps three rental types to Byte codes 0 to 2. fromCode scans values() in order and returns null
 * when no code matches, including for a null argument.
 */
package com.taltevo.rest.rentalv2;

/**
 * Rental type.
 */
public enum RentalType {
    HOUR((byte) 0),
    HALFDAY((byte) 1),
    DAY((byte) 2);

    private Byte code;

    RentalType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * For example, fromCode((byte) 1) returns HALFDAY.
     */
    public static RentalType fromCode(Byte code) {
        for (RentalType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
