/*
 * Two-state fee status kept as a byte code, 0 or 1, each with a Chinese label; fromCode turns a
 * nullable stored Byte back into a constant.
 */
package com.taltevo.rest.finance;

public enum FinanceFeeStatusEnum {
    FEE_NO((byte)0, "未出"),
    FEE_YES((byte)1, "已出");

    public byte code;
    public String desc;

    private FinanceFeeStatusEnum(byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans values() in order; for null, or for any byte other than 0 and 1, it returns null, so
     * check the result before using it.
     */
    public static FinanceFeeStatusEnum fromCode(Byte code) {
        if (code != null) {
            for (FinanceFeeStatusEnum status : FinanceFeeStatusEnum.values()) {
                if (code.byteValue() == status.getCode()) {
                    return status;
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
