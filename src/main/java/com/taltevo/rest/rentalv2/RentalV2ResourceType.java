/*
 * Single-constant enum mapping VIP_PARKING to Byte code 0.
 */
package com.taltevo.rest.rentalv2;

/**
 * Rental v2 resource type.
 */
public enum RentalV2ResourceType {
    VIP_PARKING((byte) 0);

    private Byte code;

    RentalV2ResourceType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns VIP_PARKING only for 0. Because no constant's code is null, equals(null) is false
     * and a null argument falls through to return null.
     */
    public static RentalV2ResourceType fromCode(Byte code) {
        for (RentalV2ResourceType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
