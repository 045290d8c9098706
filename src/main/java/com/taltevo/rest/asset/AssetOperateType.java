/*
 * Add, delete and update operations stored as byte codes 1, 2 and 3.
 */
package com.taltevo.rest.asset;

public enum AssetOperateType {
    ADD((byte) 1),
    DELETE((byte) 2),
    UPDATE((byte) 3);

    public Byte code;

    AssetOperateType(Byte code) {
        this.code = code;
    }

    /**
     * Null-safe lookup by numeric value. Any other byte, such as 0, returns null.
     */
    public static AssetOperateType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (AssetOperateType enumType : values()) {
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
