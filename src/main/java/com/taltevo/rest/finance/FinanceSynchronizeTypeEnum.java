/*
 * Synchronization mode as a byte code, 1 for automatic and 2 for manual; fromCode maps a stored
 * Byte back and returns null for null, 0 or any other value.
 */
package com.taltevo.rest.finance;

public enum FinanceSynchronizeTypeEnum {
	AUTO((byte)1, "自动同步"),
	MANUAL((byte)2, "手动同步");

    public byte code;
    public String desc;

    private FinanceSynchronizeTypeEnum(byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static FinanceSynchronizeTypeEnum fromCode(Byte code) {
        if (code != null) {
            for (FinanceSynchronizeTypeEnum fsts : FinanceSynchronizeTypeEnum.values()) {
                if (code.byteValue() == fsts.getCode()) {
                    return fsts;
                }
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
