/*
 * Price unit codes for rental pricing: 0 per half hour, 1 per hour.
 */
package com.taltevo.rest.rentalv2;

public enum RentalPriceUnitType {
    HALF_HOUR((byte) 0), HOUR((byte) 1);

    public byte code;

    private RentalPriceUnitType(byte code) {
        this.code = code;
    }

    /**
     * Null-safe lookup that unboxes the Byte before comparing. A null or unknown code returns
     * null.
     */
    public static RentalPriceUnitType fromCode(Byte code) {
        if (code != null) {
            for (RentalPriceUnitType v : RentalPriceUnitType.values()) {
                if (code.byteValue() == v.getCode())
                    return v;
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }
}
