/*
 * Yes/no bookkeeping flag as an enum: BOOKKEEPING_NO has code 0 and BOOKKEEPING_YES has code 1.
 */
package com.taltevo.rest.finance;

public enum FinanceBookkeepingEnum {
    BOOKKEEPING_NO((byte)0, "否"),
    BOOKKEEPING_YES((byte)1, "是");

    /**
     * The code is a boxed Byte here, so getCode returns an object that fromCode unboxes for the
     * comparison.
     */
    public Byte code;
    public String desc;

    FinanceBookkeepingEnum(Byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Null or any byte other than 0 or 1 returns null.
     */
    public static FinanceBookkeepingEnum fromCode(Byte code) {
        if (code != null) {
            for (FinanceBookkeepingEnum fbe : FinanceBookkeepingEnum.values()) {
                if (code.byteValue() == fbe.getCode()) {
                    return fbe;
                }
            }
        }

        return null;
    }

    public Byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
