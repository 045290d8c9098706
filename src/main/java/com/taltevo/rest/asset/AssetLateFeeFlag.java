/*
 * Two-valued late fee switch stored as a byte, where OPEN is 0 and CLOSE is 1.
 */
package com.taltevo.rest.asset;

public enum AssetLateFeeFlag {
    OPEN ((byte) 0),
    CLOSE((byte) 1);

    public Byte code;

    AssetLateFeeFlag(Byte code) { this.code = code; }

    /**
     * Returns null for a null code or for any byte other than 0 and 1.
     */
    public static AssetLateFeeFlag fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (AssetLateFeeFlag enumType : values()) {
            if (enumType.code == code.byteValue()) {
                return enumType;
            }
        }
        return null;
    }

    public Byte getCode() { return this.code; }
}
