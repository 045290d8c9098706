/*
 * Four built-in account type categories with codes 1 to 4 and labels, looked up by code or by
 * exact label.
 */
package com.taltevo.rest.finance;

public enum FinanceAccountTypeInitEnum {
    CUSTOMER((byte) 1,"客户"),
    FEE((byte) 2,"费用类别"),
    ACCOUNT((byte) 3,"账户类别"),
    SUBJECT((byte) 4, "项目");


    public byte code;
    public String desc;

    FinanceAccountTypeInitEnum(byte code, String desc) {
        this.code = code;
        this.desc = desc;

    }

    /**
     * Null or a byte outside 1..4 returns null; (byte)3 gives ACCOUNT.
     */
    public static FinanceAccountTypeInitEnum fromCode(Byte code) {
        if (code != null) {
            for (FinanceAccountTypeInitEnum fatie : FinanceAccountTypeInitEnum.values()) {
                if (fatie.getCode() == code.byteValue()) {
                    return fatie;
                }
            }
        }

        return null;
    }
    /**
     * Matches the whole label with String.equals, so any difference in spacing gives null, as does
     * null or empty input.
     */
    public static FinanceAccountTypeInitEnum fromDesc(String desc) {
        if (desc != null && !desc.isEmpty()){
            for (FinanceAccountTypeInitEnum fatie : FinanceAccountTypeInitEnum.values()) {
                if (fatie.getDesc().equals(desc)) {
                    return fatie;
                }
            }
        }
        return null;
    }
    public byte getCode() {
        return code;
    }

    /**
     * Changes the shared constant for every caller, and later fromCode or fromDesc calls match the
     * new value; setDesc does the same for the label.
     */
    public void setCode(byte code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
