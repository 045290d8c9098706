/*
 * Message categories keyed by byte codes 1 through 4, with a null-safe lookup from code to
 * constant.
 */
package com.taltevo.rest.asset;

public enum AssetMsgType {
    RENT((byte) 1), SERVICE((byte) 2), PROPERTY((byte) 3), GENERAL((byte) 4);

    public Byte code;

    AssetMsgType(Byte code) {
        this.code = code;
    }

    public static AssetMsgType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (AssetMsgType enumType : values()) {
            // Matches by numeric value after unboxing, so a code of 0 or 5 returns null.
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
