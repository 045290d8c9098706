/*
 * Pairs three period positions with byte codes 1 to 3 and resolves a code back to its constant.
 */
package com.taltevo.rest.asset;

public enum AssetGenerateDayType {
    BEFORE_THIS_PERIOD((byte) 1), CURRENT_PERIOD((byte) 2), NEXT_THIS_PERIOD((byte) 3);

    public Byte code;

    AssetGenerateDayType(Byte code) {
        this.code = code;
    }

    public static AssetGenerateDayType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (AssetGenerateDayType enumType : values()) {
            // Each constant's Byte is unboxed, so codes compare by numeric value rather than by
            // object identity. A code of 0 or 4 matches nothing and returns null.
            if (enumType.code == code.byteValue()) {
                return enumType;
            }
        }
        return null;
    }

    public Byte getCode() {
        return this.code;
    }
}
