/*
 * Maps voucher detail error kinds to byte codes 1, 2 and 3, with fromCode turning a code back into
 * its constant.
 */
package com.taltevo.rest.finance;

public enum VoucherDetailErrorEnum {

    ACCOUNT_CODE_ERROR((byte)1),
    ACCOUNT_AMOUNT_ERROR((byte)2),
    BOTH((byte)3);

    public byte code;
    VoucherDetailErrorEnum(byte code) { this.code = code; }

    /**
     * Scans values() in declaration order. For example, fromCode((byte)3) returns BOTH, while null
     * or an unknown code such as 4 returns null.
     */
    public static VoucherDetailErrorEnum fromCode(Byte code) {
        if (code != null){
            VoucherDetailErrorEnum[] values = VoucherDetailErrorEnum.values();
            for (VoucherDetailErrorEnum v : values) {
                if (code.byteValue() == v.getCode()){
                    return v;
                }
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }
}
