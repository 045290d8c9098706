/*
 * Maps the three voucher form kinds to a byte code and a display name, and turns a stored code
 * back into its constant.
 */
package com.taltevo.rest.finance;

public enum VoucherFormTypeEnum {
    RECEIVABLE((byte) 1, "应收"), RECEIPT((byte) 2, "收款"), VERIFICATION((byte) 3, "核销");

    public byte code;
    public String name;

    VoucherFormTypeEnum(byte code, String name) {
        this.code = code;
        this.name = name;
    }

    public byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Scans values() in order and returns null for a null code or a code matching no constant, for
     * example 4.
     */
    public static VoucherFormTypeEnum fromCode(Byte code) {
        if (code != null) {
            for (VoucherFormTypeEnum vfte : VoucherFormTypeEnum.values()) {
                // The Byte is unboxed here, so the comparison is by value rather than by
                // reference.
                if (code == vfte.getCode()) {
                    return vfte;
                }
            }
        }
        return null;
    }
}
