/*
 * Two status values, INACTIVE with code 0 and ACTIVE with code 2.
 */
package com.taltevo.rest.finance;

public enum FinanceCommonStatusEnum {
    INACTIVE((byte)0),
    ACTIVE((byte)2);

    public byte code;

    FinanceCommonStatusEnum(byte code) {
        this.code = code;
    }

    /**
     * Code 1 matches neither constant, so fromCode((byte)1) returns null, as does null input.
     */
    public static FinanceCommonStatusEnum fromCode(Byte code) {
        if (code != null) {
            for (FinanceCommonStatusEnum fcse : FinanceCommonStatusEnum.values()) {
                if (code.byteValue() == fcse.getCode()) {
                    return fcse;
                }
            }
        }
        return null;
    }
    public byte getCode() {
        return code;
    }
}
