/*
 * Codes the investment status of a unit as 1 or 2, with -1 as an invalid marker, and looks values
 * up by code or by label.
 */
package com.taltevo.rest.address;

public enum AddressInvestmentType {

    ERRORSTATUS((byte) -1, "无效状态"),
    YES_INVESTMENT((byte) 1, "可招商"),
    NO_INVESTMENT((byte) 2, "不可招商"),
    /**
     * The codes skip 0, so a byte of 0 matches no constant.
     */
    ;

    public byte code;
    public String desc;

    AddressInvestmentType(byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Null or an unmatched code returns null; only an explicit -1 maps to ERRORSTATUS.
     */
    public static AddressInvestmentType fromCode(Byte code) {
        if (null != code) {
            for (AddressInvestmentType r : AddressInvestmentType.values()) {
                if (r.code == code.byteValue())
                    return r;
            }
        }
        return null;
    }

    /**
     * Null, empty or unmatched labels give ERRORSTATUS, never null, and the label text must match
     * exactly.
     */
    public static AddressInvestmentType fromDesc(String desc) {
        if (desc != null && !desc.isEmpty()) {
            for (AddressInvestmentType r : AddressInvestmentType.values()) {

                if (r.desc.equals(desc)) {
                    return r;
                }
            }
        }
        return ERRORSTATUS;
    }
}
