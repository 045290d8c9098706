/*
 * Tags a house resource as rent, with byte code 1, or as sale, with byte code 2.
 */
package com.taltevo.rest.techpark.expansion;

public enum HouseResourceType {
    RENT_HOUSE((byte)1),
    SELL_HOUSE((byte)2);

    public byte code;

    private HouseResourceType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
