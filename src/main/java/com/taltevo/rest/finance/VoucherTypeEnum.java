/*
 * Gives the three voucher kinds the byte codes 1 to 3 and finds a constant by its code.
 */
package com.taltevo.rest.finance;

public enum VoucherTypeEnum {
    RECEIVABLE((byte)1), RECEIPT((byte)2), VERIFICATION((byte)3);

    public byte code;

    VoucherTypeEnum(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns null when code is null or matches no constant; the Byte is unboxed for the ==
     * comparison.
     */
    public static VoucherTypeEnum fromCode(Byte code) {
        if(code != null) {
            for(VoucherTypeEnum vte: VoucherTypeEnum.values()) {
                if(code == vte.getCode()) {
                    return vte;
                }
            }
        }
        return null;
    }
}
